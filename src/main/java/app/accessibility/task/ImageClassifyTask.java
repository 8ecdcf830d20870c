/*
 * Classifies one image URL through the service and returns the URL to serve in its place. It is a
 * Callable whose raw Object result is always a String, and every failure is turned into the block
 * image rather than thrown.
 */
package app.accessibility.task;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.veldalor.bravonix.services.AccessService;

import java.util.concurrent.Callable;

import app.device.DeviceUtils;

public final class ImageClassifyTask implements Callable {

    public final AccessService service;
    public final String url;
    public ImageClassifyTask(AccessService service, String url) {
        this.service = service;
        this.url = url;
    }

    @Override
    public final Object call() {
        String url = this.url;
        AccessService service = this.service;
        DeviceUtils.logDebug("vpn-image: Task started");

        try {
            Integer classificationResult =  service.classifyImage(url);
            DeviceUtils.logDebug("vpn-image: Classification result: " + classificationResult);

            // Unboxing throws NullPointerException if classifyImage returned null; that lands in
            // the catch and yields the block image.
            final int clResult = classificationResult;

            // Result 3 maps to the waiting image, and 0 passes the original URL through unchanged,
            // so for example 1 or 2 reach the final return.
            if (clResult == 3) {
                return "https://contentfilter.example/mobile/waitingimage.jpg";
            }

            if (clResult == 0) {
                return url;
            }

        }
        catch (Exception e) {
            DeviceUtils.logDebug("vpn-image: ImageClassification Error: Error getting classification result");
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // Any other result, or a failed classification, gets the block image
        return "https://contentfilter.example/mobile/blockimage.jpg";

    }
}
