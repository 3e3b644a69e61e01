/*
 * Logs a registered user in against the test server, opens the user's QR card, and checks that the
 * picture saved to the album decodes to the same content as the bitmap on screen. The save goes
 * through the permission callback. Its output is caught by routing the content resolver's next
 * media insert into a byte stream.
 */
package com.garmevo.base.activity;

import static com.garmevo.im.LoggedInApp.register;
import static com.garmevo.im.LoggedInApp.settle;
import static com.garmevo.im.LoggedInApp.storeLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.garmevo.im.WithServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Collections;

import unnamed.QrImageDecoder;

/** the own QR card: its saved picture holds the code it shows; its share button is named for what it does */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrCodeActivityTest extends WithServer {

    @Test
    public void theSavedCardDecodesToTheShownCode() throws Exception {
        String[] user = register(server, "qrsave01", "Nick qrsave01");
        storeLogin(server, user);
        // The card is opened for the account at index 2 of the registered user's data.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QrCodeActivity.class).putExtra("account", user[2]);
        // visible() attaches the window, so the views are laid out as on a device; settle is then
        // given the condition that the image view holds a drawable.
        QrCodeActivity card = Robolectric.buildActivity(QrCodeActivity.class, intent).setup().visible().get();
        settle(() -> card.mBinding.qrCode.getDrawable() != null);
        // the second button shares the card to a chat (ShareQrCodeCallback), and says so
        assertEquals("Share", card.mBinding.qrShare.getText().toString());
        // With native graphics the bitmap holds real pixels, so the PNG written here can be
        // decoded; PNG is lossless and ignores the quality of 100.
        File shown = File.createTempFile("shown", ".png");
        try (FileOutputStream out = new FileOutputStream(shown)) {
            card.qrBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The decoded shown code is the reference for the saved picture, so the test needs no
        // knowledge of what the card encodes.
        String content = QrImageDecoder.decode(shown.getPath());
        assertNotNull(content);

        ByteArrayOutputStream album = new ByteArrayOutputStream();
        // Fixing the next insert id at 1 makes the media row the save inserts match the URI
        // registered next, so whatever the callback writes there lands in album.
        shadowOf(card.getContentResolver()).setNextDatabaseIdForInserts(1);
        shadowOf(card.getContentResolver()).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), album);
        // onGranted is called directly with an empty list, as if the storage permission had just
        // been granted.
        new SaveQrCodeCallback(card).onGranted(Collections.emptyList());
        // The album bytes go to a file because the decoder reads from a path.
        File saved = File.createTempFile("saved", ".jpg");
        Files.write(saved.toPath(), album.toByteArray());
        assertEquals(content, QrImageDecoder.decode(saved.getPath()));
    }
}
