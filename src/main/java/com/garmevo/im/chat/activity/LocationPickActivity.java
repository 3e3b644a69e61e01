/*
 * Lets the user pick a map point to send, or shows a received one read-only, depending on the
 * boolean "view" extra. initView reads the device's last known fix, lays two marker views over the
 * map and sets a map listener that moves the own-place marker and refreshes the label. In pick
 * mode the header's right text calls send, which saves the map snapshot to a cache file and
 * returns the centre, label and file path as the activity result.
 */
package com.garmevo.im.chat.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ImageUtils;
import com.garmevo.base.activity.BaseActivity;
import com.garmevo.im.chat.R;
import com.garmevo.im.chat.databinding.ActivityLocationPickBinding;
import com.garmevo.im.chat.databinding.MarkerLocationPointBinding;
import com.garmevo.im.chat.databinding.MarkerPositionNeedleBinding;

import java.io.File;

/**
 * The location picker of the chat's location menu, on a plain map (PlainMapView): the needle
 * (MarkerPositionNeedleBinding) stands at the map's centre, the point picked, which a tap on the map
 * moves; the device's own place is marked (MarkerLocationPointBinding). "Send" hands back the
 * point ("lat", "lng", "name") with a picture of the map ("thumb"). Opened with a point
 * ("lat"/"lng" and "view"), it shows a received location instead.
 */
public class LocationPickActivity extends BaseActivity<ActivityLocationPickBinding> {

    /**
     * Inflated in initView and laid over the map centred; added after point, so the FrameLayout
     * draws it above the own-place marker.
     */
    public MarkerPositionNeedleBinding needle;
    public MarkerLocationPointBinding point;
    /**
     * Stays 0 with ownLng when there is no permission or no cached fix, so the own-place marker
     * then stands for the point 0,0.
     */
    private double ownLat;
    private double ownLng;

    /** a received location shown on the map */
    public static void show(Context context, String lat, String lng, String name) {
        context.startActivity(new Intent(context, LocationPickActivity.class).putExtra("view", true)
                .putExtra("lat", lat).putExtra("lng", lng).putExtra("name", name));
    }

    @Override
    public void initView() {
        // Read once here and again in onEvent; with show() it is true, while the plain launch from
        // the chat's location menu leaves it false.
        boolean view = getIntent().getBooleanExtra("view", false);
        setTitle(getString(view ? R.string.chat_location_title : R.string.chat_location_pick_title));
        Location own = lastKnownLocation();
        ownLat = own == null ? 0 : own.getLatitude();
        ownLng = own == null ? 0 : own.getLongitude();
        // Added before the needle so the needle, as the later child, is drawn on top; both start
        // centred and only this marker is moved afterwards.
        point = MarkerLocationPointBinding.inflate(getLayoutInflater(), mBinding.mapFrame, false);
        mBinding.mapFrame.addView(point.getRoot(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        needle = MarkerPositionNeedleBinding.inflate(getLayoutInflater(), mBinding.mapFrame, false);
        mBinding.mapFrame.addView(needle.getRoot(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // On each call the own-place marker is shifted by the map's offset for the device's point,
        // so it stays over that place when the map centre changes.
        mBinding.mapView.listener = (lat, lng) -> {
            float[] offset = mBinding.mapView.offsetOf(ownLat, ownLng);
            point.getRoot().setTranslationX(offset[0]);
            point.getRoot().setTranslationY(offset[1]);
            String name = getIntent().getStringExtra("name");
            // In view mode a sent name wins over the map's own label; a null name falls back to
            // the label.
            mBinding.tvLocation.setText(view && name != null ? name : mBinding.mapView.label());
        };
        if (view) {
            // Unparseable or missing coordinates become 0 through parse, so a bad message centres
            // the map on 0,0 instead of failing.
            mBinding.mapView.setCenter(parse(getIntent().getStringExtra("lat")), parse(getIntent().getStringExtra("lng")));
            // Both calls stop taps from moving the centre, so a received point cannot be changed.
            mBinding.mapView.setEnabled(false);
            mBinding.mapView.setClickable(false);
        } else {
            // Pick mode starts at the device's place, or at 0,0 when none is known.
            mBinding.mapView.setCenter(ownLat, ownLng);
            showRightTv(true);
            setRightTvText(getString(R.string.chat_location_send));
        }
    }

    @Override
    public void onEvent() {
        if (!getIntent().getBooleanExtra("view", false)) {
            // Only pick mode wires the right text to send; view mode never showed it.
            click(mTvRightSubTitle, v -> send());
        }
    }

    /** the point picked, with the map's picture, handed back to the chat */
    public void send() {
        // The millisecond stamp gives each send its own cache file, so a later pick does not
        // overwrite an earlier thumbnail.
        File thumb = new File(getCacheDir(), "location_" + System.currentTimeMillis() + ".png");
        ImageUtils.save(mBinding.mapView.snapshot(), thumb, Bitmap.CompressFormat.PNG);
        // Coordinates go back as strings because the chat reads them with getStringExtra and puts
        // them straight into the location message.
        setResult(RESULT_OK, new Intent().putExtra("lat", String.valueOf(mBinding.mapView.centerLat))
                .putExtra("lng", String.valueOf(mBinding.mapView.centerLng)).putExtra("name", mBinding.mapView.label())
                .putExtra("thumb", thumb.getPath()));
        finish();
    }

    private Location lastKnownLocation() {
        // No permission request is made here; without the grant the method returns null and the
        // map falls back to 0,0.
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Only enabled providers are asked, and the first with any cached fix wins, whatever its
        // age.
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null) {
                return location;
            }
        }
        return null;
    }

    /**
     * Double.parseDouble throws NullPointerException on null and NumberFormatException on bad
     * text; both are RuntimeExceptions, so either case yields 0.
     */
    private static double parse(String value) {
        try {
            return Double.parseDouble(value);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
