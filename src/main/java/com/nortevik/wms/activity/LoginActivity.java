/*
 * Checks that user name and password are filled, then runs two chained requests. First it fetches
 * the server URLs using the user name; only if that succeeds does it send the login body with
 * device details. On a successful login the tokens and endpoint go into shared AppMgr fields and
 * the token is decoded. Session config rows are then saved, including a salted hash of the
 * password, and the dashboard or the sync screen opens depending on AppMgr.onlyLogin. Failures
 * show warning dialogs, and some also clear the password.
 */
package com.nortevik.wms.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.ActivityLoginBinding;
import com.nortevik.wms.model.Struct_Config;
import com.nortevik.wms.utils.InputEditText;
import com.nortevik.wms.utils.LanguageHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity implements Common {
    ActivityLoginBinding binding;
    int disabledColor, enableColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Locale and theme are applied before the layout is inflated, because a theme has to be in
        // place before views are created.
        AppMgr.setAppLocaleCurrent(this);
        AppMgr.setCustomizedThemes(this, AppMgr.themeSelected);

        // setConfigs also runs before inflation, so the stored language and font scale it sets are
        // in place when the views are built.
        setConfigs();
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        disabledColor = getResources().getColor(R.color.greyBorder);
        enableColor = getResources().getColor(R.color.mainRedNortevik);

        Calendar calendar = Calendar.getInstance();
        binding.txtCopyRight.setText(String.format(Locale.getDefault(), getResources().getString(R.string.copyRight), calendar.get(Calendar.YEAR), "2.3.3"));

        if (AppMgr.isPhone) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // The user name uses email-address text input, and both fields filter out emoji through
        // the shared InputEditText filter.
        binding.edtName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        binding.edtName.setFilters(new InputFilter[]{InputEditText.getEditTextFilterEmoji()});
        binding.edtPassword.setFilters(new InputFilter[]{InputEditText.getEditTextFilterEmoji()});
        binding.edtPassword.setOnEditorActionListener(((v, actionId, event) -> {
            boolean handle = false;
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                handle = true;
            }
            return handle;
        }));
        // When only logging in again, the last stored user name is prefilled and focus moves to
        // the password; an empty stored value leaves the field blank.
        if (AppMgr.onlyLogin) {
            Struct_Config userName = AppMgr.MainDBHelper.getSpecificConfig("lastLogin");
            if (userName != null && userName.getValue().length() > 0) {
                binding.edtName.setText(userName.getValue());
                binding.edtPassword.requestFocus();
            }
        }

        // Enter or end-call presses, on key-down only, start login and are consumed; all other
        // keys fall through to default handling.
        binding.edtPassword.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_ENDCALL:
                    case KeyEvent.KEYCODE_ENTER:
                        startLoginAction();
                        return true;
                }
            }
            return false;
        });
        // Done and unspecified IME actions also start login, and returning false lets the default
        // IME handling continue.
        binding.edtPassword.setOnEditorActionListener((v, actionId, event) -> {
            if (EditorInfo.IME_ACTION_DONE == actionId || EditorInfo.IME_ACTION_UNSPECIFIED == actionId) {
                startLoginAction();
            }

            return false;
        });

        // A tap on the login layout is the third trigger, and all three go through
        // startLoginAction.
        binding.loginLayout.setOnClickListener(v -> startLoginAction());
        showMessageBundle();
    }
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AppMgr.setAppLocaleCurrent(this);
    }

    /**
     * Runs only when both fields have text. The URL request starts with the user name, and the
     * progress bar stays up until a response callback dismisses it.
     */
    void startLoginAction() {
        if (ValidateCredentials(binding.edtName, binding.edtPassword)) {
            requestURLServer(Objects.requireNonNull(binding.edtName.getText()).toString());
            AppMgr.showProgressBar(this, null);
        }
    }
    /**
     * Builds the login JSON, sends it and handles the reply. After a successful login,
     * openBundleFromOutside chooses the dashboard when true and the sync screen when false.
     */
    private void requestLogin(boolean openBundleFromOutside) {
        try {
            JSONObject jsonLogin = new JSONObject();
            String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            // Looks for a Build.VERSION_CODES constant whose value equals the running SDK level,
            // so SDK 33 gives "ANDROID TIRAMISU". If none matches, the numeric form "ANDROID 33"
            // stays. Fields that cannot be read as static ints are skipped.
            final Field[] fields = android.os.Build.VERSION_CODES.class.getFields();
            String deviceOS = "ANDROID " + android.os.Build.VERSION.SDK_INT;
            for (Field field : fields) {
                try {
                    if (Modifier.isStatic(field.getModifiers()) && field.getInt(null) == android.os.Build.VERSION.SDK_INT) {
                        deviceOS = "ANDROID " + field.getName();
                        break;
                    }
                } catch (IllegalAccessException | IllegalArgumentException ignored) {
                }
            }
            String deviceName = android.os.Build.MODEL;
            String deviceOSVersion = android.os.Build.VERSION.RELEASE;
            String user = Objects.requireNonNull(binding.edtName.getText()).toString();
            String password = Objects.requireNonNull(binding.edtPassword.getText()).toString();

            // User name and password are trimmed before sending, so any spaces typed around them
            // are dropped.
            jsonLogin.put("user", user.trim());
            jsonLogin.put("password", password.trim());
            jsonLogin.put("deviceId", deviceId);
            jsonLogin.put("deviceName", deviceName);
            jsonLogin.put("deviceOS", deviceOS);
            jsonLogin.put("deviceOSVersion", deviceOSVersion);
            jsonLogin.put("appVersion", "2.3.3");
            jsonLogin.put("appId", "4");

            // The progress bar shown in startLoginAction is dismissed first, whatever the outcome.
            AppMgr.performNewLoginRequest((responseObject, responseCode, responseMessage, responseError) -> {
                AppMgr.dismissProgress();
                if (responseCode == 200) {
                    System.out.println("LOGIN: " + responseCode);
                    try {
                        // The body is expected to be a JSON array whose first object carries its
                        // own code. If the HTTP code is 200 but the inner code is not, the
                        // object's descripcion text is shown. Any parse failure lands in the catch
                        // below and shows a bad-response dialog.
                        JSONArray jsonArray = new JSONArray(responseObject);
                        JSONObject object = jsonArray.getJSONObject(0);

                        int code = object.getInt("code");
                        if (code == 200) {
                            ArrayList<Struct_Config> configList = new ArrayList<>();
                            String commonToken = object.getString("token");
                            String commonApiToken = object.getString("api_token");
                            String commonEndPoint = object.getString("endpoint");
                            AppMgr.token = commonToken;
                            AppMgr.ApiToken = commonApiToken;
                            AppMgr.baseUrlEndpoint = commonEndPoint;
                            // The token, API token and endpoint are already in shared AppMgr
                            // fields at this point. If decoding fails, a warning is shown, the
                            // password is cleared and no config rows are saved.
                            boolean isDecoded = AppMgr.decodeTokenParts(commonToken);
                            if (!isDecoded) {
                                new Handler().post(() -> {
                                    AppMgr.renderNewDialogOk(LoginActivity.this, "", "",
                                            getString(R.string.loginError), "WARNING").show();
                                    clearEdit();
                                });
                                return;
                            }
                            // Every row is built before any is added. If hashing throws, the list
                            // stays empty, the insert receives no rows and navigation still
                            // follows.
                            try {
                                final String passwordTemp = binding.edtPassword.getText().toString().trim();
                                final String userNameTemp = binding.edtName.getText().toString().trim();

                                Struct_Config lastUser = new Struct_Config("lastLogin", userNameTemp, 1);
                                // This key stores the salted hash returned by passwordHash, not
                                // the typed password.
                                Struct_Config passwordConfig = new Struct_Config("listasoPrivateViaKey2020",
                                        passwordHash(passwordTemp), 1);
                                Struct_Config token = new Struct_Config("commonToken", commonToken, 1);
                                Struct_Config isClosed = new Struct_Config("SessionClosed", "0", 1);
                                Struct_Config apiToken = new Struct_Config("commonApiToken", commonApiToken, 1);
                                Struct_Config endPoint = new Struct_Config("commonEndPoint", commonEndPoint, 1);

                                configList.add(lastUser);
                                configList.add(passwordConfig);
                                configList.add(token);
                                configList.add(isClosed);
                                configList.add(apiToken);
                                configList.add(endPoint);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            AppMgr.MainDBHelper.insertConfigObjects(configList);
                            // onlyLogin is reset to false before the dashboard opens; otherwise
                            // the sync screen opens. finish then closes this screen.
                            if (openBundleFromOutside) {
                                AppMgr.onlyLogin = false;
                                AppMgr.CommAppMgr().loadActivity(DashBoardActivity.class, this, new Bundle());
                            } else {
                                AppMgr.CommAppMgr().loadActivity(SyncActivity.class, this, new Bundle());
                            }

                            finish();
                        } else {
                            String responseMsg = object.getString("descripcion");
                            new Handler().post(() -> {
                                AppMgr.renderNewDialogOk(LoginActivity.this, "", "",
                                        responseMsg, "WARNING").show();
                                clearEdit();
                            });
                        }
                    } catch (Exception ex) {
                        AppMgr.renderNewDialogOk(this, "", "",
                                "Error: bad response object", "WARNING").show();
                    }

                } else if (responseCode == 0) {
                    // Response code 0 is reported with the offline error text.
                    AppMgr.renderNewDialogOk(this, "", "",
                            getString(R.string.error_offLine), "WARNING").show();
                } else if (responseCode == 401) {
                    // 401 shows the token error and clears the password. A code other than 200, 0,
                    // 401 or 500 shows nothing; only the progress bar is dismissed.
                    AppMgr.renderNewDialogOk(this, "", "",
                            getString(R.string.error_token), "WARNING").show();
                    clearEdit();
                } else if (responseCode == 500) {
                    AppMgr.renderNewDialogOk(this, "", "",
                            getString(R.string.error_server), "WARNING").show();
                }
            }, jsonLogin);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    /**
     * Shows a warning passed in the ShowMessageWarning extra, and nothing if the extras are
     * missing or the text is empty. Posting to the Handler defers the dialog until after onCreate
     * returns.
     */
    private void showMessageBundle(){
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            String message = extras.getString("ShowMessageWarning", "");
            if (message != null && !message.isEmpty()) {
                new Handler().post(() -> AppMgr.renderNewDialogOk(LoginActivity.this, "", "",
                        message, "WARNING").show());
            }
        }
    }
    /**
     * First step of login, with the user name sent as the tracker. On HTTP 200 the AppURL and
     * WebService values are stored through AppMgr.setURLServer before requestLogin runs. A JSON
     * error or any other code dismisses the progress bar and reports the error instead.
     */
    private void requestURLServer(String loginTracker) {
        AppMgr.performGetURLServerRequest((responseObject, responseCode, responseMessage, responseError) -> {
            if (responseCode == 200) {
                try {
                    JSONObject jsonObject = new JSONObject(responseObject);
                    String appURL = jsonObject.getString("AppURL");
                    String WebService = jsonObject.getString("WebService");
                    AppMgr.setURLServer(appURL, WebService);
                    requestLogin(AppMgr.onlyLogin);
                } catch (JSONException e) {
                    e.printStackTrace();
                    AppMgr.dismissProgress();
                    AppMgr.renderNewDialogOk(this, "", "",
                            "Error: bad response object", "WARNING").show();
                }

            } else {
                AppMgr.showMessageError(responseCode, responseMessage, LoginActivity.this);
                AppMgr.dismissProgress();
            }
        }, loginTracker);
    }
    /**
     * Checks the user name first, then the password, and sets an error only on the first empty
     * field. It returns true only when both fields have text.
     */
    private Boolean ValidateCredentials(EditText edtUserName, EditText edtPassword) {
        boolean isValid = false;
        if (TextUtils.isEmpty(edtUserName.getText())) {
            edtUserName.setError(getString(R.string.errorUserName));

        } else if (TextUtils.isEmpty(edtPassword.getText())) {
            edtPassword.setError(getString(R.string.errorPassword));
        } else {
            isValid = true;
        }
        return isValid;
    }
    /**
     * The password is stored only as a salted PBKDF2 hash, "salt:hash" in Base64, never as typed.
     */
    private static String passwordHash(String password) throws GeneralSecurityException {
        // A fresh 16-byte random salt on each call means the same password gives a different
        // stored string each time. The hash is 256 bits from 10000 iterations.
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                .generateSecret(new PBEKeySpec(password.toCharArray(), salt, 10000, 256)).getEncoded();
        return Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(hash, Base64.NO_WRAP);
    }

    /**
     * Only the password is cleared; the user name stays for the next attempt.
     */
    private void clearEdit( ) {
        binding.edtPassword.setText("");
    }
    /**
     * When a languageConfig row exists, its value goes into AppMgr.language and is applied through
     * LanguageHelper. A 1.2 font scale is set in every case.
     */
    public void setConfigs() {
        Configuration configuration = new Configuration();
        Struct_Config language = AppMgr.MainDBHelper.getSpecificConfig("languageConfig");
        if (language != null) {
            AppMgr.language = AppMgr.MainDBHelper.getSpecificConfig("languageConfig").getValue();
            switch (AppMgr.language) {
                case "en":
                    configuration.locale = new Locale("en");
                    break;
                case "es":
                    configuration.locale = new Locale("es");
                    break;
            }
            LanguageHelper.setAppLocale(AppMgr.language, this);
        }

        AppMgr.CommAppMgr().setFontScale(this, 1.2, getWindowManager());
    }
    /**
     * The system back key is ignored on this screen.
     */
    @Override
    public void onBackPressed() {
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every touch goes to AppMgr first, and returning the superclass result keeps normal
        // dispatch.
        AppMgr.setDispatchTouchEvent(event, this);
        return super.dispatchTouchEvent(event);
    }
}
