// Stand-in for the Places SDK's com.google.android.libraries.places.widget.AutocompleteActivity (places, left
// out of the build because Places autocomplete needs Play services and Google's servers): a plain picker.
// The user types a place name or "latitude,longitude" and presses search; names are looked up through the
// platform Geocoder (limited to the requested country), coordinates are taken as typed (with the Geocoder's
// address when it has one). Tapping a result returns RESULT_OK with the Place; a failed lookup returns
// RESULT_ERROR with a Status; going back returns RESULT_CANCELED. Must be declared in the app's manifest.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AutocompleteActivity extends Activity {
    public static final int RESULT_ERROR = 2;

    private static final Pattern COORDINATES =
            Pattern.compile("\\s*([-+]?\\d{1,2}(?:\\.\\d+)?)\\s*,\\s*([-+]?\\d{1,3}(?:\\.\\d+)?)\\s*");

    private final ExecutorService lookups = Executors.newSingleThreadExecutor();
    private final List<Place> results = new ArrayList<>();
    private ArrayAdapter<String> resultTexts;
    private List<String> fields;
    private String country;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] fieldNames = getIntent().getStringArrayExtra(Autocomplete.EXTRA_FIELDS);
        fields = fieldNames == null ? new ArrayList<>() : Arrays.asList(fieldNames);
        country = getIntent().getStringExtra(Autocomplete.EXTRA_COUNTRY);

        EditText query = new EditText(this);
        query.setSingleLine(true);
        query.setInputType(InputType.TYPE_CLASS_TEXT);
        query.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        query.setHint(android.R.string.search_go);
        // Runs a lookup only when the keyboard's search action fires, so nothing is listed while
        // the user is still typing; the SDK's picker lists predictions as the text changes.
        query.setOnEditorActionListener((view, actionId, event) -> {
            search(view.getText().toString());
            return true;
        });

        resultTexts = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        ListView list = new ListView(this);
        list.setAdapter(resultTexts);
        list.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent().putExtra(Autocomplete.EXTRA_PLACE, results.get(position)));
            finish();
        });

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(query, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(layout);
    }

    @Override
    protected void onDestroy() {
        lookups.shutdownNow();
        super.onDestroy();
    }

    /** Looks the text up off the main thread and lists what it finds. */
    private void search(String text) {
        lookups.execute(() -> {
            try {
                List<Place> found = lookUp(text);
                runOnUiThread(() -> show(found));
            } catch (IOException e) {
                runOnUiThread(() -> {
                    setResult(RESULT_ERROR, new Intent().putExtra(Autocomplete.EXTRA_STATUS,
                            new Status(CommonStatusCodes.NETWORK_ERROR, e.getMessage())));
                    finish();
                });
            }
        });
    }

    private List<Place> lookUp(String text) throws IOException {
        List<Place> found = new ArrayList<>();
        Matcher coordinates = COORDINATES.matcher(text);
        if (coordinates.matches()) {
            double latitude = Double.parseDouble(coordinates.group(1));
            double longitude = Double.parseDouble(coordinates.group(2));
            String address = text.trim();
            if (Geocoder.isPresent()) {
                try {
                    List<Address> named = new Geocoder(this).getFromLocation(latitude, longitude, 1);
                    if (named != null && !named.isEmpty()) {
                        address = addressText(named.get(0));
                    }
                } catch (IOException e) {
                    // The typed coordinates are enough; the address stays as typed.
                }
            }
            found.add(place(text.trim(), address, new LatLng(latitude, longitude)));
            return found;
        }
        if (!Geocoder.isPresent()) {
            throw new IOException("No geocoder is available to look up places");
        }
        List<Address> addresses = new Geocoder(this).getFromLocationName(text, 5);
        if (addresses == null) {
            return found;
        }
        for (Address address : addresses) {
            if (!address.hasLatitude() || !address.hasLongitude()
                    || (country != null && !country.equalsIgnoreCase(address.getCountryCode()))) {
                continue;
            }
            String addressText = addressText(address);
            String name = address.getFeatureName() != null ? address.getFeatureName() : addressText;
            found.add(place(name, addressText, new LatLng(address.getLatitude(), address.getLongitude())));
        }
        return found;
    }

    /** Keeps only the fields the caller asked for. */
    private Place place(String name, String address, LatLng latLng) {
        return new Place(fields.contains(Place.Field.NAME.name()) ? name : null,
                fields.contains(Place.Field.ADDRESS.name()) ? address : null,
                fields.contains(Place.Field.LAT_LNG.name()) ? latLng : null);
    }

    private static String addressText(Address address) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            if (text.length() > 0) {
                text.append(", ");
            }
            text.append(address.getAddressLine(i));
        }
        return text.toString();
    }

    private void show(List<Place> found) {
        results.clear();
        results.addAll(found);
        resultTexts.clear();
        for (Place place : found) {
            resultTexts.add(resultLine(place));
        }
    }

    private static String resultLine(Place place) {
        String name = place.getName();
        String address = place.getAddress();
        if (name != null && address != null && !name.equals(address)) {
            return name + "\n" + address;
        }
        return name != null ? name : address != null ? address : String.valueOf(place.getLatLng());
    }
}
