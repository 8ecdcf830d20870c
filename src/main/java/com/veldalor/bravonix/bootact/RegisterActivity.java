/*
 * Runs the registration screen: attemptRegister checks the name, email and phone fields, and if
 * they pass, shows the progress view and takes one of two paths. For an existing customer,
 * SendRegistrationEmailTask sends the details in the background, then onPostExecute sets the
 * registered flag in shared preferences and showRegistrationDialog leads on to WaitActivity. For a
 * new customer, the details go to registerUser with a fresh UUID, and a positive reply leads to
 * registerWithRivhit, which sets the same flag, requests payment and opens WebActivity on the
 * returned URL. Each failure shows a toast and calls showProgress(false) so the form can be
 * retried.
 */
package com.veldalor.bravonix.bootact;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.veldalor.bravonix.App;
import com.veldalor.bravonix.R;
import com.veldalor.bravonix.WebActivity;
import com.veldalor.bravonix.helpers.AppHelper;
import com.veldalor.bravonix.model.UserRegDetails;
import com.veldalor.bravonix.model.rivhit.RivhitRequest;
import com.veldalor.bravonix.model.rivhit.RivhitResponse;

import d.b_2;
import d.d_2;
import d.l;

import java.util.UUID;

public class RegisterActivity extends Activity {

    // UI references.
    private EditText nameInput;
    private EditText emailInput;
    private EditText phoneInput;
    private EditText stickerAddressInput;
    private EditText passwordInput;
    private EditText dealerInput;
    private View loginProgress;
    private View loginForm;
    private CheckBox blockShopBox;
    private CheckBox blockNewsBox;
    private CheckBox blockScreenBox;
    private CheckBox existingCustomerBox;
    private CheckBox gamesBox;
    /**
     * Set from the name field on each attempt; SendRegistrationEmailTask reads it later for the
     * email subject.
     */
    private String userName;

    /**
     * Wires the form: looks up fields and boxes, makes the link texts clickable, and attaches the
     * dialog, agree and submit listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        // When a launcher is required but that package is absent, the activity closes; finish()
        // does not return, so the rest of onCreate still runs first.
        if (AppHelper.isLauncherRequired()) {
            if (!AppHelper.isPackageInstalled("com.launcher.kosherplay")) {
                Toast.makeText(this, "עליך להתקין את מסך הבית של לונה לפני ההתקנה", Toast.LENGTH_LONG).show();
                finish();
            }
        }

        // Set up the login form.
        emailInput = (EditText) findViewById(R.id.email);
        phoneInput = (EditText) findViewById(R.id.phone);
        nameInput = (EditText) findViewById(R.id.name);
        stickerAddressInput = (EditText) findViewById(R.id.sticker_address);
        passwordInput = (EditText) findViewById(R.id.password);
        dealerInput = (EditText) findViewById(R.id.dealer);

        blockShopBox = (CheckBox) findViewById(R.id.cb_block_shop);
        blockNewsBox = (CheckBox) findViewById(R.id.cb_block_news);
        blockScreenBox = (CheckBox) findViewById(R.id.cb_block_screen);
        gamesBox = (CheckBox) findViewById(R.id.cb_games);
        existingCustomerBox = (CheckBox) findViewById(R.id.cb_existing);

        TextView tosLink = (TextView) findViewById(R.id.tv_tos);
        // LinkMovementMethod makes links inside these texts respond to taps.
        tosLink.setMovementMethod(LinkMovementMethod.getInstance());

        TextView blockDetails = (TextView) findViewById(R.id.tv_block_details);
        blockDetails.setMovementMethod(LinkMovementMethod.getInstance());

        TextView contact = (TextView) findViewById(R.id.tv_contact);
        contact.setMovementMethod(LinkMovementMethod.getInstance());

        // Shows a notice on every click, whether the box was just checked or unchecked; the empty
        // button handler only lets the dialog close.
        blockShopBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(RegisterActivity.this)
                        .setTitle("לידיעתך")
                        .setMessage("אתרי קניות מחו''ל אינם עוברים בקרת סינון תמונות ומיועדים לצרכי עבודה בלבד!")
                        .setCancelable(false)
                        .setPositiveButton("אישור", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {

                            }
                        })
                        .create().show();
            }
        });

        // Same pattern for existing customers: the dialog appears on each toggle and closing it
        // changes nothing.
        existingCustomerBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(RegisterActivity.this)
                        .setTitle(R.string.existingCust)
                        .setMessage(getString(R.string.existingCustPleaseContact) + "\n" + getString(R.string.regD4))
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {

                            }
                        })
                        .create().show();
            }
        });

        // Final so the agree-box listener below can reach it.
        final Button signInButton = (Button) findViewById(R.id.email_sign_in_button);
        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                attemptRegister();
            }
        });

        final CheckBox agreeBox = (CheckBox) findViewById(R.id.cb_agree);
        agreeBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click sets the button's enabled state to match the box.
                if (agreeBox.isChecked()) {
                    signInButton.setEnabled(true);
                } else {
                    signInButton.setEnabled(false);
                }
            }
        });

        // showProgress swaps these two views while a request is running.
        loginForm = findViewById(R.id.login_form);
        loginProgress = findViewById(R.id.login_progress);
    }

    /**
     * Attempts to sign in or register the account specified by the login form.
     * If there are form errors (invalid email, missing fields, etc.), the
     * errors are presented and no actual login attempt is made.
     */
    private void attemptRegister() {
        // Reset errors.
        emailInput.setError(null);
        nameInput.setError(null);
        phoneInput.setError(null);
        stickerAddressInput.setError(null);

        // Store values at the time of the login attempt.
        String email = emailInput.getText().toString();
        // Only name, email and phone are checked below; sticker address, password and dealer go
        // through as typed, even if empty.
        userName = nameInput.getText().toString();
        String phone = phoneInput.getText().toString();
        String stickerAddress = stickerAddressInput.getText().toString();
        String password = passwordInput.getText().toString();

        // Every check runs, so each invalid field gets an error, and focusView ends on the last
        // failing one in the order name, email, phone; with an empty name and a three-digit phone,
        // focus goes to the phone field.
        boolean cancel = false;
        View focusView = null;

        // Check for a valid name.
        if (TextUtils.isEmpty(userName)) {
            nameInput.setError(getString(R.string.error_field_required));
            focusView = nameInput;
            cancel = true;
        }

        // Check for a valid email address.
        if (TextUtils.isEmpty(email)) {
            emailInput.setError(getString(R.string.error_field_required));
            focusView = emailInput;
            cancel = true;
        } else if (!isEmailValid(email)) {
            emailInput.setError(getString(R.string.error_invalid_email));
            focusView = emailInput;
            cancel = true;
        }

        // Check for a valid phone.
        if (TextUtils.isEmpty(phone) || phone.length() < 5) {
            phoneInput.setError(getString(R.string.error_field_required));
            focusView = phoneInput;
            cancel = true;
        }

        // focusView is non-null here because every branch that sets cancel also sets it.
        if (cancel) {
            // There was an error; don't attempt registration and focus a
            // form field with an error.
            focusView.requestFocus();
        } else {
            // Show a progress spinner and start the registration.
            showProgress(true);

            // User-typed values are HTML-encoded because the body joins lines with <br/>; the
            // device model and phone id are inserted as returned.
            if (existingCustomerBox.isChecked()) { // existing customer, send email
                String msgToSend = "Name: " + TextUtils.htmlEncode(userName) + "<br/>Email: " + TextUtils.htmlEncode(email)
                        + "<br/>Phone: " + TextUtils.htmlEncode(phone)
                        + "<br/>Model: " + AppHelper.getDeviceModel() + "<br/>PhoneID: " + AppHelper.getPhoneId(RegisterActivity.this)
                        + "<br/>Sticker Address: " + TextUtils.htmlEncode(stickerAddress);
                SendRegistrationEmailTask ste = new SendRegistrationEmailTask(msgToSend);
                // The task takes no parameters, so a single null Void is passed to execute.
                ste.execute((Void) null);

            } else { // new customer
                // Generate a uuid to set as the uniquieid to sync with rivhit app
                final String uuid = UUID.randomUUID().toString();
                // uuid is final so the response callback can hand it to registerWithRivhit; a new
                // one is made on every attempt, so a retry after a failure sends a different
                // value.
                UserRegDetails details = new UserRegDetails(userName,
                        email,
                        phone,
                        dealerInput.getText().toString(),
                        AppHelper.getDeviceModel(),
                        AppHelper.getPhoneId(RegisterActivity.this),
                        stickerAddress,
                        password,
                        uuid,
                        gamesBox.isChecked(),
                        blockNewsBox.isChecked(),
                        blockShopBox.isChecked(),
                        blockScreenBox.isChecked());

                // The first a override receives a response and the second a Throwable; both
                // failure paths hide the progress view so the form returns.
                AppHelper.getApi().registerUser(details).a(new d_2<Integer>() {
                    @Override
                    public void a(b_2<Integer> call, l<Integer> response) {
                        // A null or non-positive response.b() counts as failure: 0 or -1 shows the
                        // error, while 17 moves on to the payment step.
                        if (response.b() == null || response.b() <= 0) {
                            Toast.makeText(App.appContext, "שגיאה ברישום למערכת", Toast.LENGTH_LONG).show();
                            showProgress(false);
                        } else {
                            // Successfully registered customer. Now register with rivhit
                            registerWithRivhit(uuid);
                        }
                    }

                    @Override
                    public void a(b_2<Integer> call, Throwable t) {
                        t.printStackTrace();
                        Toast.makeText(App.appContext, "שגיאה ברישום למערכת", Toast.LENGTH_LONG).show();
                        showProgress(false);
                    }
                });
            }
        }
    }

    /**
     * Shows the progress UI and hides the login form.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void showProgress(final boolean show) {
        // On Honeycomb MR2 we have the ViewPropertyAnimator APIs, which allow
        // for very easy animations. If available, use these APIs to fade-in
        // the progress spinner.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            // The fade lasts the platform's short animation time; each view's visibility is set at
            // once and again in onAnimationEnd, so its final visibility matches show once the
            // alpha change ends.
            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

            loginForm.setVisibility(show ? View.GONE : View.VISIBLE);
            loginForm.animate().setDuration(shortAnimTime).alpha(
                    show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    loginForm.setVisibility(show ? View.GONE : View.VISIBLE);
                }
            });

            loginProgress.setVisibility(show ? View.VISIBLE : View.GONE);
            // The progress view fades the opposite way, to 1 when showing and to 0 when hiding.
            loginProgress.animate().setDuration(shortAnimTime).alpha(
                    show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    loginProgress.setVisibility(show ? View.VISIBLE : View.GONE);
                }
            });
        } else {
            // The ViewPropertyAnimator APIs are not available, so simply show
            // and hide the relevant UI components.
            loginProgress.setVisibility(show ? View.VISIBLE : View.GONE);
            loginForm.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Not cancelable, so the dialog stays until OK, which opens WaitActivity and closes this
     * screen so back does not return to the form.
     */
    private void showRegistrationDialog() {

        new AlertDialog.Builder(RegisterActivity.this)
                .setTitle(R.string.regD1)
                .setMessage(getString(R.string.regD2) + "\n"
                        + getString(R.string.regD3) + "\n\n"
                        + getString(R.string.regdMsgEnd) + "\n"
                        + getString(R.string.regD4))
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        startActivity(new Intent(RegisterActivity.this, WaitActivity.class));
                        finish();
                    }
                })
                .create().show();
    }

    /**
     * Only checks for an @ anywhere: "a@" passes, "user.example" fails.
     */
    private boolean isEmailValid(String email) {
        return email.contains("@");
    }


    /**
     * The registered flag is written before the payment request and is not cleared if that request
     * fails; it uses the same file and key as SendRegistrationEmailTask.
     */
    public void registerWithRivhit(String uuid) {

        // Mark this device as registered
        SharedPreferences prefs = getSharedPreferences("sp_keyu_uni2322", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = prefs.edit();
        ed.putBoolean("sp_key_is_regd_uni", true);
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        ed.apply();

        AppHelper.getRivhitApi().requestPayment(new RivhitRequest(uuid)).a(new d_2<RivhitResponse>() {
            @Override
            public void a(b_2<RivhitResponse> call, l<RivhitResponse> response) {
                // A missing response.b() or a non-null DebugMessage in it is treated as a payment
                // error.
                if (response.b() == null || response.b().DebugMessage != null) {
                    Toast.makeText(App.appContext, "שגיאה בשרת תשלום", Toast.LENGTH_LONG).show();
                    showProgress(false);
                } else {
                    // Registered with rivhit, now open the payment page

                    Toast.makeText(App.appContext, "הינך מועבר לדף תשלום", Toast.LENGTH_LONG).show();
                    // finish() only marks the activity for closing, so the WebActivity launch
                    // below still runs.
                    finish();
                    // Open rivhit URL
                    Intent intent = new Intent(RegisterActivity.this, WebActivity.class);
                    // WebActivity receives the payment page address under the "url" extra.
                    intent.putExtra("url", response.b().URL);
                    startActivity(intent);
                }
            }

            @Override
            public void a(b_2<RivhitResponse> call, Throwable t) {
                t.printStackTrace();
                Toast.makeText(App.appContext, "שגיאה בשרת תשלום", Toast.LENGTH_LONG).show();
                showProgress(false);
            }
        });
    }

    /**
     * Sends the registration details of an existing customer by email.
     */
    class SendRegistrationEmailTask extends AsyncTask<Void, Void, Boolean> {

        /**
         * HTML body built in attemptRegister.
         */
        String body;

        SendRegistrationEmailTask(String content) {
            body = content;
        }

        /**
         * Runs off the UI thread; any exception is logged and turns into false so onPostExecute
         * shows the retry message.
         */
        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                com.b.a_2 encrypted = new com.b.a_2("EMAIL_API_USER", "EMAIL_API_KEY");

                com.b.a_2.a_3 email = new com.b.a_2.a_3();

                // set email values
                email.a("registrations@company.example");
                email.b("noreply@company.example");
                // The subject reads userName from the enclosing activity, the value saved at the
                // last attempt.
                email.c(getString(R.string.existing_customre) + " - " + userName);
                email.d(body);

                // send the email and log the response status
                Log.d("SendAppExample", encrypted.b(email).a());
                // True only after the send call returned without throwing; the logged text is not
                // inspected.
                return true;
            } catch (Exception e) {
                Log.e("SendAppExample", e.toString());
                com.a.a.a_2.a(e);
            }
            return false;

        }

        /**
         * Runs on the UI thread after sending; only a true result sets the registered flag and
         * shows the closing dialog.
         */
        @Override
        protected void onPostExecute(final Boolean sent) {
            super.onPostExecute(sent);
            // On failure nothing is stored, so the user can submit again from the restored form.
            if (!sent) {
                Toast.makeText(RegisterActivity.this, R.string.connProbTryLater, Toast.LENGTH_LONG).show();
                showProgress(false);
                return;
            }

            // Mark this device as registered
            SharedPreferences prefs = getSharedPreferences("sp_keyu_uni2322", Context.MODE_PRIVATE);
            SharedPreferences.Editor ed = prefs.edit();
            ed.putBoolean("sp_key_is_regd_uni", true);
            ed.apply();

            showRegistrationDialog();
        }
    }
}
