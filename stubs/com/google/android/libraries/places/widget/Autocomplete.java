// Stand-in for the Places SDK's com.google.android.libraries.places.widget.Autocomplete (places, left out of
// the build because Places autocomplete needs Play services and Google's servers): builds the Intent that
// opens the stand-in picker (AutocompleteActivity) and reads the place or error status it returns.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import java.util.List;

public final class Autocomplete {
    static final String EXTRA_MODE = "places/mode";
    static final String EXTRA_FIELDS = "places/fields";
    static final String EXTRA_COUNTRY = "places/country";
    static final String EXTRA_PLACE = "places/place";
    static final String EXTRA_STATUS = "places/status";

    private Autocomplete() {}

    public static Place getPlaceFromIntent(Intent intent) {
        return intent.getParcelableExtra(EXTRA_PLACE);
    }

    public static Status getStatusFromIntent(Intent intent) {
        return intent.getParcelableExtra(EXTRA_STATUS);
    }

    public static class IntentBuilder {
        private final AutocompleteActivityMode mode;
        private final List<Place.Field> fields;
        private String country;

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            this.mode = mode;
            this.fields = fields;
        }

        /** Limits results to one country, given as a two-letter ISO 3166 code. */
        public IntentBuilder setCountry(String country) {
            this.country = country;
            return this;
        }

        public Intent build(Context context) {
            String[] fieldNames = new String[fields.size()];
            for (int i = 0; i < fieldNames.length; i++) {
                fieldNames[i] = fields.get(i).name();
            }
            return new Intent(context, AutocompleteActivity.class)
                    .putExtra(EXTRA_MODE, mode.name())
                    .putExtra(EXTRA_FIELDS, fieldNames)
                    .putExtra(EXTRA_COUNTRY, country);
        }
    }
}
