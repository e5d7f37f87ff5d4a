package com.gallerix.customer.network.services;

import com.gallerix.customer.model.dto.ModelResponse;
import com.gallerix.customer.model.dto.address.AddressesResponse;
import com.gallerix.customer.model.dto.address.CreateEditAddressRequest;
import com.gallerix.customer.model.dto.basic.AddressDto;

import io.reactivex.Completable;
import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * The customer's saved addresses. Java, because Kotlin callers read the list both as
 * getAddresses() and as the property addresses.
 */
public interface AddressService {

    /** Saved addresses and recently used ones. */
    @GET("addresses")
    Single<AddressesResponse> getAddresses();

    @GET("addresses/{addressId}")
    Single<ModelResponse<AddressDto>> getAddressById(@Path("addressId") int addressId);

    @POST("addresses")
    Single<ModelResponse<AddressDto>> createAddress(@Body CreateEditAddressRequest request);

    @PUT("addresses/{addressId}")
    Single<ModelResponse<AddressDto>> updateAddress(@Path("addressId") int addressId, @Body CreateEditAddressRequest request);

    /** Makes this address the favorite one. */
    @POST("addresses/{addressId}/favorite")
    Completable setAddressFavorite(@Path("addressId") int addressId);

    @DELETE("addresses/{addressId}")
    Completable deleteAddress(@Path("addressId") int addressId);
}
