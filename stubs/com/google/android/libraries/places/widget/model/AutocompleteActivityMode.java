// Stand-in for the Places SDK's com.google.android.libraries.places.widget.model.AutocompleteActivityMode
// (places, left out of the build because Places autocomplete needs Play services and Google's servers): how
// the picker shows; the stand-in picker always fills the screen.
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode {
    FULLSCREEN
}
