package app.device;

import com.veldalor.bravonix.model.rivhit.RivhitRequest;
import com.veldalor.bravonix.model.rivhit.RivhitResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The payment service (DeviceUtils.getRivhitService()), relative to the base URL in the system
 * property bravonix.rivhit.url:
 * <pre>
 * POST paymentPage    RivhitRequest in, RivhitResponse out (URL of the payment page, or DebugMessage)
 * </pre>
 */
public interface RivhitService {

    @POST("paymentPage")
    Call<RivhitResponse> sendRivhitRequest(@Body RivhitRequest request);
}
