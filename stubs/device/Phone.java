// The app as the phone stand-in runs it: SLApplication itself, on a phone with a back camera (Robolectric's
// camera shadows, which CameraX finds; it draws no frames), video and audio encoders, a microphone that hears
// silence, GPS on and animations off, after it has put the report folders of -Ddevice.records=<dir> where the
// phone keeps its recordings, as if they had been recorded there before the app started. Not part of the app.
package device;

import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.location.LocationManager;
import android.media.AudioFormat;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.util.Range;
import android.util.Size;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.concurrent.locks.LockSupport;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import static org.robolectric.Shadows.shadowOf;

public class Phone extends com.pridalor.SLApplication {
    @Override
    public void onCreate() {
        String records = System.getProperty("device.records");
        if (records != null) {
            try {
                copy(new File(records), new File(getExternalFilesDir(null), "reports"));
            } catch (IOException e) {
                throw new IllegalStateException("cannot copy " + records, e);
            }
        }
        backCamera();
        microphone();
        // Animations off (the phone's developer setting): Robolectric plays a running animation's frames back to back and
        // moves its clock along, so the record button's 15 s ring would pass the app 15 s at once.
        android.animation.ValueAnimator.setDurationScale(0f);
        shadowOf(getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        super.onCreate();
    }

    /** Camera "0", a back camera streaming 1920x1080, and the H.264 and AAC encoders CameraX records with. */
    @SuppressWarnings("unchecked")
    private void backCamera() {
        CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics characteristics = shadowOf(camera);
        characteristics.set(CameraCharacteristics.LENS_FACING, CameraMetadata.LENS_FACING_BACK);
        characteristics.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
        characteristics.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        characteristics.set(CameraCharacteristics.SENSOR_INFO_TIMESTAMP_SOURCE, CameraMetadata.SENSOR_INFO_TIMESTAMP_SOURCE_REALTIME);
        characteristics.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 1920, 1080));
        characteristics.set(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES, new Range[] {new Range<>(15, 30), new Range<>(30, 30)});
        characteristics.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, new int[] {CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE});
        // The HAL's formats: 0x21 BLOB (JPEG), 0x22 IMPLEMENTATION_DEFINED (preview, encoder), 0x23 YUV_420_888.
        Size fhd = new Size(1920, 1080);
        characteristics.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(0x21, fhd).addOutputSize(0x22, fhd).addOutputSize(0x23, fhd).build());
        shadowOf(getSystemService(CameraManager.class)).addCamera("0", camera);

        MediaCodecInfo.CodecProfileLevel avc = new MediaCodecInfo.CodecProfileLevel();
        avc.profile = MediaCodecInfo.CodecProfileLevel.AVCProfileHigh;
        avc.level = MediaCodecInfo.CodecProfileLevel.AVCLevel41;
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("c2.android.avc.encoder").setIsEncoder(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setIsEncoder(true)
                        .setMediaFormat(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1080))
                        .setProfileLevels(new MediaCodecInfo.CodecProfileLevel[] {avc})
                        .setColorFormats(new int[] {MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface}).build())
                .build());
        MediaCodecInfo.CodecProfileLevel aac = new MediaCodecInfo.CodecProfileLevel();
        aac.profile = MediaCodecInfo.CodecProfileLevel.AACObjectLC;
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("c2.android.aac.encoder").setIsEncoder(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setIsEncoder(true)
                        .setMediaFormat(MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 48000, 1))
                        .setProfileLevels(new MediaCodecInfo.CodecProfileLevel[] {aac}).build())
                .build());
    }

    /** The microphone: silence, each read taking as long as the sound it returns. */
    private static void microphone() {
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                long bytesPerSecond = (long) record.getSampleRate() * record.getChannelCount() * AudioFormat.getBytesPerSample(record.getAudioFormat());
                // Sleeps for the sound's length: 3840 bytes at 48000 Hz, one channel, 16-bit PCM
                // (2 bytes a sample) is 3840 * 1e9 / 96000 = 40 ms. Unlike a real AudioRecord,
                // which returns what the microphone captured, every read fills the whole request
                // with zeros.
                LockSupport.parkNanos(sizeInBytes * 1_000_000_000L / bytesPerSecond);
                Arrays.fill(audioData, offsetInBytes, offsetInBytes + sizeInBytes, (byte) 0);
                return sizeInBytes;
            }
        });
    }

    private static void copy(File from, File to) throws IOException {
        if (from.isDirectory()) {
            to.mkdirs();
            File[] children = from.listFiles();
            // listFiles gives null when the folder cannot be read, and its contents are then
            // skipped.
            if (children != null) for (File child : children) copy(child, new File(to, child.getName()));
        } else {
            Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
