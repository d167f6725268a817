// Stands in for the ad SDK's type com.anythink.core.common.q.a.a.b, which no registry serves. The
// SDK code here only declares a field of this type (b.h_2.b) and never reads it.
package com.anythink.core.common.q.a.a;

public final class b {
}
