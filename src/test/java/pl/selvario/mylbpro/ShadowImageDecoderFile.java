package pl.selvario.mylbpro;

import android.graphics.ImageDecoder;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.GraphicsShadowPicker;
import org.robolectric.shadows.ShadowImageDecoder;
import org.robolectric.shadows.ShadowNativeImageDecoder;

/**
 * Host side: Robolectric 4.18.1's legacy ImageDecoder shadow has no {@code nCreate(FileDescriptor, long, ...)},
 * the form SDK 35 calls for a file (ImageView.setImageURI on a downloaded picture), so the decoder came back
 * null. This reads the file and hands its bytes to the shadow's own byte decoder. Registered in robolectric.properties;
 * tests in native graphics mode keep Robolectric's native decoder.
 */
@Implements(value = ImageDecoder.class, shadowPicker = ShadowImageDecoderFile.Picker.class)
public class ShadowImageDecoderFile extends ShadowImageDecoder {
    @Implementation
    protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation,
            ImageDecoder.Source src) throws IOException {
        byte[] bytes = new FileInputStream(fd).readAllBytes(); // the fd stays open: the decoder's source closes it
        return nCreate(bytes, 0, bytes.length, preferAnimation, src);
    }

    /** Legacy graphics: this shadow; native graphics: Robolectric's native one. */
    public static final class Picker extends GraphicsShadowPicker<Object> {
        public Picker() {
            super(ShadowImageDecoderFile.class, ShadowNativeImageDecoder.class);
        }
    }
}
