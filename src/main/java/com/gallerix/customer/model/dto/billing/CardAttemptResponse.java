package com.gallerix.customer.model.dto.billing;

/**
 * State of a card binding attempt: "OK", "CREATED", "PENDING" or "FAILED". Java, because its
 * callers read it through a getter.
 */
public class CardAttemptResponse {
    private String status;

    public String getStatus() { return status; }
}
