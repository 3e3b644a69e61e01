/*
 * Glide setup for the app: limits Glide logging to errors, adds SVG support and routes URL image
 * loads through OkHttp. Glide calls applyOptions and registerComponents itself when it is first
 * initialised.
 */
package com.garmevo.base.app;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.caverock.androidsvg.SVG;


import java.io.InputStream;
import java.net.Proxy;

import okhttp3.OkHttpClient;

import unnamed.NetworkConfig;
import unnamed.SvgDecoder;
import unnamed.SvgDrawableTranscoder;

public class CustomGlideModule extends AppGlideModule {


    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        super.applyOptions(context, builder);
        // 6 = Log.ERROR
        builder.setLogLevel(6);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // SVG streams are decoded to SVG objects, then transcoded into PictureDrawable for
        // display.
        registry.register(SVG.class, PictureDrawable.class, new SvgDrawableTranscoder())
                .append(InputStream.class, SVG.class, new SvgDecoder());
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
        // When the network config sets noProxy, image requests bypass any system proxy.
        if (NetworkConfig.noProxy) {
            okHttpBuilder.proxy(Proxy.NO_PROXY);
        }
        // Replaces Glide's default URL loader so every GlideUrl request goes through this OkHttp
        // client.
        registry.replace(GlideUrl.class
                , InputStream.class
                , new OkHttpUrlLoader.Factory(okHttpBuilder.build()));
    }
}
