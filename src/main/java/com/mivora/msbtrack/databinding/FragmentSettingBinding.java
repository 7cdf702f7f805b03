/*
 * Binds the fragment_setting layout, a NestedScrollView with seven SwitchCompat toggles and three
 * AppCompatTextView items, to typed final references. The inflate methods create the view tree
 * from that layout and hand its root to bind, and bind can also be called on a tree inflated
 * elsewhere. bind resolves the ten children one by one and constructs the binding only when all
 * are present; otherwise it throws naming the first missing ID. The object holds no state beyond
 * these references.
 */
package com.mivora.msbtrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivora.msbtrack.R;

public final class FragmentSettingBinding implements ViewBinding {
    /**
     * Root view returned by getRoot; its type comes from the cast in bind, so the layout's root
     * must be a NestedScrollView.
     */
    public final NestedScrollView rootView;

    @NonNull
    public final AppCompatTextView idSetLangauge;

    @NonNull
    public final SwitchCompat switchEmail;

    @NonNull
    public final SwitchCompat switchNotifications;

    @NonNull
    public final SwitchCompat switchNotificationsSound;

    @NonNull
    public final SwitchCompat switchSms;

    @NonNull
    public final SwitchCompat swtFaceIDFinger;

    @NonNull
    public final SwitchCompat swtLabel;

    @NonNull
    public final SwitchCompat swtMapMode;

    @NonNull
    public final AppCompatTextView tvChangeLanguage;

    @NonNull
    public final AppCompatTextView tvChangePassword;

    public FragmentSettingBinding(NestedScrollView rootView,
                                  AppCompatTextView idSetLangauge,
                                  SwitchCompat switchEmail, SwitchCompat switchNotifications,
                                  SwitchCompat switchNotificationsSound, SwitchCompat switchSms,
                                  SwitchCompat swtFaceIDFinger, SwitchCompat swtLabel,
                                  SwitchCompat swtMapMode,
                                  AppCompatTextView tvChangeLanguage,
                                  AppCompatTextView tvChangePassword) {
        this.rootView = rootView;
        this.idSetLangauge = idSetLangauge;
        this.switchEmail = switchEmail;
        this.switchNotifications = switchNotifications;
        this.switchNotificationsSound = switchNotificationsSound;
        this.switchSms = switchSms;
        this.swtFaceIDFinger = swtFaceIDFinger;
        this.swtLabel = swtLabel;
        this.swtMapMode = swtMapMode;
        this.tvChangeLanguage = tvChangeLanguage;
        this.tvChangePassword = tvChangePassword;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; when attachToParent is true the root is added with
        // addView afterwards, which fails with NullPointerException on a null parent.
        View root = inflater.inflate(R.layout.fragment_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives one exit for all ten failure checks: each break skips the
        // constructor call and lands on the code that turns id into an error.
        missingId:
        {
            // id is assigned before each search so it always holds the ID of the lookup that just
            // ran.
            id = R.id.id_set_langauge;
            AppCompatTextView idSetLangauge = ViewBindings.findChildViewById(rootView, id);
            if (idSetLangauge == null) {
                break missingId;
            }

            id = R.id.switch_email;
            SwitchCompat switchEmail = ViewBindings.findChildViewById(rootView, id);
            if (switchEmail == null) {
                break missingId;
            }

            id = R.id.switch_notifications;
            SwitchCompat switchNotifications = ViewBindings.findChildViewById(rootView, id);
            if (switchNotifications == null) {
                break missingId;
            }

            id = R.id.switch_notifications_sound;
            SwitchCompat switchNotificationsSound = ViewBindings.findChildViewById(rootView, id);
            if (switchNotificationsSound == null) {
                break missingId;
            }

            id = R.id.switch_sms;
            SwitchCompat switchSms = ViewBindings.findChildViewById(rootView, id);
            if (switchSms == null) {
                break missingId;
            }

            id = R.id.swtFaceIDFinger;
            SwitchCompat swtFaceIDFinger = ViewBindings.findChildViewById(rootView, id);
            if (swtFaceIDFinger == null) {
                break missingId;
            }

            id = R.id.swtLabel;
            SwitchCompat swtLabel = ViewBindings.findChildViewById(rootView, id);
            if (swtLabel == null) {
                break missingId;
            }

            id = R.id.swtMapMode;
            SwitchCompat swtMapMode = ViewBindings.findChildViewById(rootView, id);
            if (swtMapMode == null) {
                break missingId;
            }

            id = R.id.tv_change_language;
            AppCompatTextView tvChangeLanguage = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeLanguage == null) {
                break missingId;
            }

            id = R.id.tv_change_password;
            AppCompatTextView tvChangePassword = ViewBindings.findChildViewById(rootView, id);
            if (tvChangePassword == null) {
                break missingId;
            }

            // Runs only when all ten lookups returned views. The root is cast here, so a root that
            // is not a NestedScrollView fails with ClassCastException instead of the missing-view
            // error.
            return new FragmentSettingBinding((NestedScrollView) rootView, idSetLangauge, switchEmail,
                    switchNotifications, switchNotificationsSound, switchSms, swtFaceIDFinger,
                    swtLabel, swtMapMode, tvChangeLanguage, tvChangePassword);
        }
        // For example, if the first five lookups succeed but swtFaceIDFinger is absent, id equals
        // R.id.swtFaceIDFinger and getResourceName turns it into the full resource name used in
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
