/*
 * Stand-in for TakePhoto 4.x (com.jph.takephoto): no registry serves it. Camera and gallery are
 * programs of the device: a pick starts ACTION_IMAGE_CAPTURE (writing to the given file Uri) or
 * ACTION_GET_CONTENT for a result. In onActivityResult the picture becomes a file (a gallery pick
 * is copied into the cache folder; a crop, centred to the aspect ratio, is written to the output
 * Uri), is compressed when compression is enabled, and goes to takeSuccess; takeCancel when the
 * user backed out, takeFail when it could not be read or written. The compress progress dialog is
 * not shown.
 */
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.PermissionManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TakePhotoImpl implements TakePhoto {
    private static final int RC_GALLERY = 1006;
    private static final int RC_GALLERY_CROP = 1007;
    private static final int RC_CAPTURE = 1003;
    private static final int RC_CAPTURE_CROP = 1002;
    private final TContextWrap contextWrap;
    private final TakeResultListener listener;
    private Uri outPutUri;
    /** Where the camera writes a picture that is cropped afterwards. */
    private Uri tempUri;
    private CropOptions cropOptions;
    private CompressConfig compressConfig;
    private PermissionManager.TPermissionType permissionType;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        contextWrap = TContextWrap.of(activity);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            outPutUri = savedInstanceState.getParcelable("outPutUri");
            tempUri = savedInstanceState.getParcelable("tempUri");
            cropOptions = (CropOptions) savedInstanceState.getSerializable("cropOptions");
            compressConfig = (CompressConfig) savedInstanceState.getSerializable("compressConfig");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("outPutUri", outPutUri);
        outState.putParcelable("tempUri", tempUri);
        outState.putSerializable("cropOptions", cropOptions);
        outState.putSerializable("compressConfig", compressConfig);
    }

    @Override
    public void permissionNotify(PermissionManager.TPermissionType type) {
        permissionType = type;
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        compressConfig = config;
    }

    @Override
    public void onPickFromGallery() {
        pick(false, null, null, RC_GALLERY);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        pick(false, outPutUri, options, RC_GALLERY_CROP);
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        pick(true, outPutUri, null, RC_CAPTURE);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        pick(true, outPutUri, options, RC_CAPTURE_CROP);
    }

    /**
     * Nothing starts while the permissions are still being asked for; the proxy makes the call
     * again once they are granted.
     */
    private void pick(boolean capture, Uri outPutUri, CropOptions options, int requestCode) {
        if (PermissionManager.TPermissionType.WAIT.equals(permissionType)) {
            return;
        }
        Activity activity = contextWrap.getActivity();
        this.outPutUri = outPutUri;
        cropOptions = options;
        Intent intent;
        if (capture) {
            tempUri = options == null ? outPutUri
                    : Uri.fromFile(new File(activity.getCacheDir(), "capture_" + System.currentTimeMillis() + ".jpg"));
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
            // The platform hands a file Uri to the camera through the media provider; where there
            // is none, the Uri is handed over as it is.
            if (activity.getPackageManager().resolveContentProvider(MediaStore.AUTHORITY, 0) == null) {
                intent.setClipData(ClipData.newRawUri("", tempUri));
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        }
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            listener.takeFail(null, "No app to take the picture with");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_GALLERY && requestCode != RC_GALLERY_CROP && requestCode != RC_CAPTURE
                && requestCode != RC_CAPTURE_CROP) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        boolean gallery = requestCode == RC_GALLERY || requestCode == RC_GALLERY_CROP;
        Uri source = gallery ? (data == null ? null : data.getData()) : tempUri;
        TImage image = null;
        try {
            if (source == null) {
                throw new IOException("No picture came back");
            }
            if (cropOptions != null) {
                write(crop(decode(source, 2048)), outPutUri.getPath(), 0);
                image = TImage.of(outPutUri.getPath());
            } else if (gallery) {
                image = TImage.of(copy(source).getPath());
            } else {
                image = TImage.of(outPutUri.getPath());
            }
            if (compressConfig != null) {
                File original = new File(image.getOriginalPath());
                File compressed = new File(contextWrap.getActivity().getCacheDir(), "compress_" + original.getName());
                write(decode(Uri.fromFile(original), compressConfig.getMaxPixel()), compressed.getPath(),
                        compressConfig.getMaxSize());
                image.setCompressPath(compressed.getPath());
            }
        } catch (IOException | RuntimeException e) {
            listener.takeFail(image == null ? null : TResult.of(image), e.getMessage());
            return;
        }
        listener.takeSuccess(TResult.of(image));
    }

    private File copy(Uri source) throws IOException {
        File file = new File(contextWrap.getActivity().getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = contextWrap.getActivity().getContentResolver().openInputStream(source);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }

    /**
     * Decodes the picture with its longest side at most maxSide pixels.
     */
    private Bitmap decode(Uri uri, int maxSide) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = contextWrap.getActivity().getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= maxSide) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = contextWrap.getActivity().getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("Not a picture: " + uri);
        }
        float scale = (float) maxSide / Math.max(bitmap.getWidth(), bitmap.getHeight());
        return scale >= 1 ? bitmap : Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    /**
     * The largest centred part of the picture with the crop's aspect ratio.
     */
    private Bitmap crop(Bitmap bitmap) {
        int aspectX = cropOptions.getAspectX();
        int aspectY = cropOptions.getAspectY();
        if (aspectX <= 0 || aspectY <= 0) {
            return bitmap;
        }
        int width = Math.min(bitmap.getWidth(), bitmap.getHeight() * aspectX / aspectY);
        int height = Math.min(bitmap.getHeight(), bitmap.getWidth() * aspectY / aspectX);
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2,
                Math.max(1, width), Math.max(1, height));
    }

    /**
     * Saves the picture as JPEG, lowering the quality until the file fits maxSize bytes (0: no
     * limit, full quality).
     */
    private void write(Bitmap bitmap, String path, int maxSize) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (maxSize > 0 && bytes.size() > maxSize && quality > 5) {
            bytes.reset();
            quality -= 5;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        try (OutputStream out = new FileOutputStream(path)) {
            bytes.writeTo(out);
        }
    }
}
