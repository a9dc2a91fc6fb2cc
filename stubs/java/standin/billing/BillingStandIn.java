// Stand-in support (no vendor counterpart): whether the billing stand-ins (Google Play Billing,
// Alipay, WeChat pay) answer a payment as paid. They answer unpaid (user cancelled) unless a
// test's own call sets paid.
package standin.billing;

public final class BillingStandIn {
    private static volatile boolean paid;

    private BillingStandIn() {
    }

    /** For tests only: true makes the next payments succeed, false (the default) cancels them. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static boolean isPaid() {
        return paid;
    }
}
