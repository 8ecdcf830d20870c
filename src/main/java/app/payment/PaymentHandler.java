package app.payment;

/**
 * One payment-page request. MultiRoleAdapter kind 14 stores the page address the payment server
 * returns and opens it.
 */
public final class PaymentHandler {
    /** The payment page of the last successful request. */
    public String paymentUrl;
}
