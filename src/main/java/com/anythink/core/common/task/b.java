/*
 * Defines small value holders that compare by a type tag and a payload. Each concrete subclass of
 * b_2 returns its own constant from a() in 1 to 8: boolean, int, float, long and double holders,
 * then three j_2 kinds with an Object payload. Every a(b_2) checks that the other holder reports
 * the same tag before casting it. The int field a is set by each constructor but is never
 * compared.
 */
package com.anythink.core.common.task;

import java.util.Arrays;
import java.util.Objects;

final class b {

    public b() { }

    public abstract static class b_2 {

        /**
         * Every shown constructor sets this from its hash argument. No a(b_2) override reads it,
         * so two holders that differ only here still compare equal.
         */
        int a;

        /**
         * Type tag. Each concrete subclass returns a distinct constant, and the equality methods
         * rely on that before casting.
         */
        public abstract byte a();

        /**
         * Compares this holder with another. Every shown override calls bv.a() first, so a null
         * argument throws NullPointerException instead of returning false.
         */
        public abstract boolean a(b_2 bv);

    }

    public static final class c_2 extends b_2 {

        boolean b;


        public c_2(int hash, boolean flag) {
            this.a = hash;
            this.b = flag;
        }

        @Override
        public final byte a() {
            return 1;
        }

        @Override
        public final boolean a(b_2 bv) {
            // The cast to c_2 runs only when the tags match, because && stops at a failed tag
            // check.
            return bv.a() == a() && ((c_2) bv).b == this.b;
        }
    }


    public static final class f_2 extends b_2 {

        int b;


        public f_2(int hash, int number) {
            this.a = hash;
            this.b = number;
        }

        @Override
        public final byte a() {
            return 2;
        }

        @Override
        public final boolean a(b_2 bv) {
            return bv.a() == a() && ((f_2) bv).b == this.b;
        }
    }

    public static final class e_2 extends b_2 {

        float b;


        public e_2(int hash, float number) {
            this.a = hash;
            this.b = number;
        }

        @Override
        public final byte a() {
            return 3;
        }

        @Override
        public final boolean a(b_2 bv) {
            // The comparison uses ==, so a NaN payload never matches even itself, while 0.0f and
            // -0.0f match.
            return bv.a() == a() && ((e_2) bv).b == this.b;
        }
    }

    public static final class g extends b_2 {

        long b;


        public g(int hash, long number) {
            this.a = hash;
            this.b = number;
        }

        @Override
        public final byte a() {
            return 4;
        }

        @Override
        public final boolean a(b_2 bv) {
            return bv.a() == a() && ((g) bv).b == this.b;
        }
    }

    public static final class d extends b_2 {

        double b;


        public d(int hash, double number) {
            this.a = hash;
            this.b = number;
        }

        @Override
        public final byte a() {
            return 5;
        }

        @Override
        public final boolean a(b_2 bv) {
            return bv.a() == a() && ((d) bv).b == this.b;
        }
    }


    /**
     * Base for holders whose payload is the Object c. The fields d and e keep the start and extra
     * arguments and f keeps the flag, but none of the three shown subclasses compares d or e.
     */
    public abstract static class j_2 extends b_2 {

        int d;
        Object c;
        int e;
        boolean f;

        public j_2(int start, int hash, Object value, int extra, boolean flag) {
            this.d = start;
            this.a = hash;
            this.c = value;
            this.e = extra;
            this.f = flag;
        }
    }

    public static final class i_2 extends j_2 {

        public i_2(int start, int hash, String value, int extra, boolean flag) {
            super(start, hash, value, extra, flag);
        }

        @Override
        public final byte a() {
            return 6;
        }

        @Override
        public final boolean a(b_2 bv) {
            if (bv.a() == a()) {
                i_2 sv = (i_2) bv;
                // Equal when the flags match and the payloads are equal or both null. Start and
                // extra are ignored.
                return sv.f == this.f && Objects.equals(sv.c, c);
            }
            return false;
        }
    }

    public static final class a_2 extends j_2 {

        public a_2(int start, int hash, Object value, int extra, boolean flag) {
            super(start, hash, value, extra, flag);
        }

        @Override
        public final byte a() {
            return 7;
        }

        @Override
        public final boolean a(b_2 bv) {
            if (bv.a() != a()) {
                return false;
            } else {
                Object bt = ((a_2) bv).c;
                final Object bValue = c;
                // The same reference, including both being null, counts as equal, while exactly
                // one null does not.
                if (bValue == bt) {
                    return true;
                } else if (bValue == null || bt == null) {
                    return false;
                }
                // Only String and byte[] payloads are compared by content. For example, two
                // separate byte[]{1, 2} arrays match through Arrays.equals, but two distinct
                // Integer objects of equal value return false.
                if (bValue instanceof String) {
                    return bValue.equals(bt);
                } else if (bValue instanceof byte[] && bt instanceof byte[]) {
                    return Arrays.equals((byte[]) bValue, (byte[]) bt);
                } else {
                    return false;
                }
            }
        }
    }

    public static final class h_2 extends j_2 {

        com.anythink.core.common.q.a.a.b b;

        public h_2(int start, int hash, Object value, int extra, boolean flag) {
            super(start, hash, value, extra, flag);
        }

        @Override
        public final byte a() {
            return 8;
        }

        @Override
        public final boolean a(b_2 bv) {
            // Unlike i_2, this ignores the flag and compares only the payloads with
            // Objects.equals.
            return bv.a() == a() && Objects.equals(((h_2) bv).c, c);
        }
    }

}
