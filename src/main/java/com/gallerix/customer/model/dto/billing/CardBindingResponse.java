package com.gallerix.customer.model.dto.billing;

/**
 * A started card binding: the payment page to open and the attempt id to check afterwards.
 * Java, because its callers read it through getters.
 */
public class CardBindingResponse {
    private Integer id;
    private String url;

    public Integer getId() { return id; }

    public String getUrl() { return url; }
}
