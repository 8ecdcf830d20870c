/*
 * Bundles a device ID, a payment code and an int payment type, all set once through the
 * constructor.
 */
package com.veldalor.bravonix.model;

public class CodePaymentRequest {
  String deviceID;
  String paymentCode;
  int paymentType;

  public CodePaymentRequest(String deviceID, String paymentCode, int paymentType) {
    this.deviceID = deviceID;
    this.paymentCode = paymentCode;
    this.paymentType = paymentType;
  }
}
