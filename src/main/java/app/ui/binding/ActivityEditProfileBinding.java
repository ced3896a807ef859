/*
 * Binds the edit-profile screen's layout to typed view fields. inflate builds the view tree from
 * R.layout.activity_edit_profile_layout, optionally adds it to a parent, and passes the root to
 * bind. bind looks up ten child views by id in a fixed order and returns a binding only when every
 * one is found; otherwise it throws, naming the first id it could not find. Callers then read the
 * public final fields and getRoot, and these fields never change.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsavo.miaoyinyue.R;
import com.draveria.widget.view.MLImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * View Binding for R.layout.activity_edit_profile_layout
 */
public final class ActivityEditProfileBinding implements ViewBinding {

    /**
     * Root of the inflated tree, returned by getRoot; bind casts whatever root it is given to
     * LinearLayout, so a root of another type fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText ageInput;

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView editButton;

    @NonNull
    public final MLImageView avatarImage;

    @NonNull
    public final TextView ageText;

    @NonNull
    public final TextView emailTipsText;

    @NonNull
    public final TextView nameLabel;

    @NonNull
    public final TextView nextText;

    @NonNull
    public final TextView titleText;

    /**
     * Private, so instances come only from bind, which passes each view only after checking that
     * it is non-null.
     */
    private ActivityEditProfileBinding(@NonNull LinearLayout rootView, @NonNull EditText ageInput,
            @NonNull EditText nameInput, @NonNull ImageView backButton,
            @NonNull ImageView editButton, @NonNull MLImageView avatarImage,
            @NonNull TextView ageText, @NonNull TextView emailTipsText,
            @NonNull TextView nameLabel, @NonNull TextView nextText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.ageInput = ageInput;
        this.nameInput = nameInput;
        this.backButton = backButton;
        this.editButton = editButton;
        this.avatarImage = avatarImage;
        this.ageText = ageText;
        this.emailTipsText = emailTipsText;
        this.nameLabel = nameLabel;
        this.nextText = nextText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root stays detached and the inflater has no parent to build
        // its layout parameters from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach false so the inflater can still create layout
        // parameters suited to it; addView then does the attaching. parent must be non-null when
        // attachToParent is true, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_edit_profile_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditProfileBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it still holds the id of the view that
        // was not found.
        int id;
        // Any null lookup breaks out of this labelled block to the throw below, and only a full
        // pass reaches the return. The lookup order therefore decides which id is reported when
        // several views are missing.
        missingId: {
            id = R.id.et_age;
            EditText ageInput = (EditText) rootView.findViewById(id);
            if (ageInput == null) {
                break missingId;
            }

            id = R.id.et_name;
            EditText nameInput = (EditText) rootView.findViewById(id);
            if (nameInput == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView backButton = (ImageView) rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.iv_edit;
            ImageView editButton = (ImageView) rootView.findViewById(id);
            if (editButton == null) {
                break missingId;
            }

            id = R.id.iv_head;
            MLImageView avatarImage = (MLImageView) rootView.findViewById(id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.tv_age;
            TextView ageText = (TextView) rootView.findViewById(id);
            if (ageText == null) {
                break missingId;
            }

            id = R.id.tv_email_tips;
            TextView emailTipsText = (TextView) rootView.findViewById(id);
            if (emailTipsText == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView nameLabel = (TextView) rootView.findViewById(id);
            if (nameLabel == null) {
                break missingId;
            }

            id = R.id.tv_next;
            TextView nextText = (TextView) rootView.findViewById(id);
            if (nextText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = (TextView) rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            return new ActivityEditProfileBinding((LinearLayout) rootView, ageInput, nameInput,
                    backButton, editButton, avatarImage, ageText, emailTipsText, nameLabel,
                    nextText, titleText);
        }
        // getResourceName turns the numeric id into its full resource name; for example, if et_age
        // is found but et_name is not, id still holds R.id.et_name and the message names that
        // entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
