/*
 * Adds to the shared message row holder the name, address and map-picture views of a location
 * message. The setters write straight into those views, and the picture is loaded with Glide from
 * the given path.
 */
package com.garmevo.im.chat.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.garmevo.im.chat.R;

/**
 * Holder for location messages: the place's name and address, and its map picture.
 */
public class MessageGeoHolder extends BaseMessageHolder {

    public TextView geoNameText;
    public TextView geoDetailsText;
    public ImageView geoImage;

    public MessageGeoHolder(@NonNull View itemView, boolean isSelf) {
        super(itemView, isSelf);
        // Looked up after super has bound the shared parts such as time, avatar and send status.
        geoNameText = itemView.findViewById(R.id.item_message_geo_name_tv);
        geoDetailsText = itemView.findViewById(R.id.item_message_geo_details_tv);
        geoImage = itemView.findViewById(R.id.item_message_geo_iv);
    }

    public void setGeoName(String name) {
        geoNameText.setText(name);
    }

    public void setGeoDetails(String details) {
        geoDetailsText.setText(details);
    }

    public void setGeoFilePath(String path) {
        Glide.with(geoImage).load(path).into(geoImage);
    }
}
