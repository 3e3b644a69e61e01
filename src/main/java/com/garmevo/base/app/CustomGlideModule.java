package com.garmevo.base.app;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.caverock.androidsvg.SVG;


import java.io.InputStream;
import java.net.Proxy;

import okhttp3.OkHttpClient;

import unnamed.NetworkConfig;
import unnamed.SvgDecoder;
import unnamed.SvgDrawableTranscoder;
import unnamed.af0;
import unnamed.hf1;
import unnamed.wd;

public class CustomGlideModule extends wd {


    @Override
    public void a(@NonNull Context context, @NonNull GlideBuilder builder) {
        super.a(context, builder);
        // 6 = Log.ERROR
        builder.setLogLevel(6);
    }

    @Override
    public void b(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // SVG data is decoded from a stream, then transcoded to a PictureDrawable for display.
        registry.register(SVG.class, PictureDrawable.class, new SvgDrawableTranscoder())
                .d(InputStream.class, SVG.class, new SvgDecoder());
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
        // When noProxy is set, connections go direct and ignore any system proxy.
        if (NetworkConfig.noProxy) {
            okHttpBuilder.proxy(Proxy.NO_PROXY);
        }
        // The client built above is passed to the factory registered here for InputStream data.
        registry.r(hf1.class
                , InputStream.class
                , new af0.a(okHttpBuilder.build()));
    }
}
