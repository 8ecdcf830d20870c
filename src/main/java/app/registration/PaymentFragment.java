package app.registration;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.veldalor.bravonix.R;
import com.veldalor.bravonix.UniRegActivity;
import com.veldalor.bravonix.model.RegDetails;

import app.cache.PaymentWebViewClient;
import app.cache.SharedState;
import app.device.DeviceUtils;

/**
 * This registration tab shows the payment page in a WebView.
 */
public class PaymentFragment extends Fragment {
	public static PaymentFragment instance;
	public WebView webView;
	public Handler handler;
	public String payUrl;
	public UniRegActivity activity;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.tab_reg_pay, container, false);

		activity = (UniRegActivity) requireActivity();
		handler = new Handler();
		webView = root.findViewById(R.id.webView);
		root.findViewById(R.id.btn_code_payment).setOnClickListener(new CodePaymentClickListener(this));
		webView.setVisibility(View.VISIBLE);
		return root;
	}

	/**
	 * Without shared details the activity is closed and the WebView is left unconfigured.
	 */
	@Override
	public final void onResume() {
		super.onResume();
		RegDetails regDetails = SharedState.regDetails;
		if (regDetails == null) {
			activity.finish();
		} else {
			if (regDetails.payUrl != null) {
				payUrl = regDetails.payUrl;
				webView.loadUrl(payUrl);
				// The URL is cleared after loading, so it loads only once. A later call with no
				// URL takes the auto-register path.
				SharedState.regDetails.payUrl = null;
			} else {
				// no payment page: go back and register automatically
				regDetails.prefsPhaseComplete = false;
				regDetails.autoRegister = true;
				DeviceUtils.logDebug("loadPaymentUrl: backed with autoRegister ");
				activity.advanceRegistration();
			}
			// These settings are applied after loadUrl on both paths. JavaScript and DOM storage
			// are turned on for the payment page.
			webView.getSettings().setSupportZoom(true);
			webView.getSettings().setBuiltInZoomControls(true);
			webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
			webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
			webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
			webView.setWebViewClient(new PaymentWebViewClient(1, this));
			WebSettings ws = webView.getSettings();
			ws.setJavaScriptEnabled(true);
			ws.setDomStorageEnabled(true);
		}
	}
}
