// Stands in for the obfuscated name s7.k_2, which is greenrobot EventBus's @Subscribe.
package s7

typealias k_2 = org.greenrobot.eventbus.Subscribe
