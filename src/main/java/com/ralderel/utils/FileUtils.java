/*
 * Manages the app's files in its internal files directory. It names them with fixed prefixes,
 * finds them by name prefix, saves streams into them, deletes them, and opens them in an in-app
 * viewer or an external app. Most lookups list getFilesDir with a startsWith filter, so a name
 * passed in works as a prefix and can match several files. searchFile treats several matches as
 * invalid and deletes them, and because isFileExist and openFile go through it, checking for a
 * file can remove files. Content URIs are copied into the cache directory to get a plain file
 * path.
 */
package com.ralderel.utils;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.OpenableColumns;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.ralderel.MainActivity;
import com.ralderel.R;
import app.base.PdfFragment;
import app.base.ImageZoomFragment;
import com.ralderel.webservice.model.response.FileGallery;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import javax.annotation.Nullable;

/**
 * App files live flat in getFilesDir and are recognised by the "ralderel_" prefix.
 */
public class FileUtils {

    private static final String TAG = "FileUtils";

    public static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 1;
    public static final String FILENAME_PREFIX = "ralderel_";
    public static final String DOCUMENT_PREFIX= "document_";
    /**
     * Base chunk size. The save methods read 4 × 1024 = 4096 bytes at a time, and
     * makeAccessPathToUri uses it as its smallest buffer.
     */
    public static final int FILE_BUFFER_SIZE = 1024;

    /**
     * Delete results are ignored. Listing and deleting a second time gives any prefixed file that
     * is still present after the first pass another attempt. A null listing, as when the directory
     * can't be read, is skipped.
     */
    public static void deleteAllFiles(Context context) {
        File[] files = context.getFilesDir().listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    return name.startsWith(FileUtils.FILENAME_PREFIX);
                }
            });
        if (files != null) {
            for (File file : files) {
                deleteFile(file);
            }
        }

        files = context.getFilesDir().listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name.startsWith(FileUtils.FILENAME_PREFIX);
            }
        });

        if (files != null) {
            for (File file : files) {
                deleteFile(file);
            }
        }
    }

    /**
     * Returns false when the file is absent or could not be removed.
     */
    public static boolean deleteFile(File file) {
        return file.delete();
    }

    /**
     * Each id maps to the prefix "ralderel_document_<id>.", and matching is by startsWith. Id 42
     * therefore matches "ralderel_document_42.pdf".
     */
    public static void deleteOldDocumentId(Context context, List<Integer> documentIds) {
        // The list itself must not be null, while null ids inside it are skipped.
        for(Integer documentId: documentIds) {
            if (documentId != null) {
                String fileName = FILENAME_PREFIX + DOCUMENT_PREFIX + Integer.toString(documentId);
                // isFileExist runs searchFile, which deletes every match when there are several
                // and deletes a lone .html match, and then returns false. Only a single other
                // match returns true. searchFilesForDelete then finds just that file, so its
                // result is never null here. Either way every match ends up deleted.
                if (isFileExist(context, fileName + ".")) {
                    File[] files = searchFilesForDelete(context, fileName + ".");
                    for (File file : files)
                        FileUtils.deleteFile(file);

                }
            }
        }
    }

    /**
     * Type 1 and image MIME types open in ImageZoomFragment, and type 4 and PDF open in PdfFragment.
     * Types 7, 3, 5, 8 and 2 take their MIME type from FileGallery. Everything else goes to an
     * external viewer using the MIME type guessed from the extension.
     */
    public static void openFile(FragmentActivity fragmentActivity, String filename, boolean addToBackStack, Integer type) {
        // A prefix match: when several files match, they are deleted and the call ends with the
        // log below.
        File file = searchFile(fragmentActivity, filename);

        if (file != null) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            String mimetype = getMimeType(fragmentActivity, Uri.fromFile(file));

            // The authority is the package name plus ".provider". The file must lie in a path that
            // this provider shares, or getUriForFile throws IllegalArgumentException.
            Uri contentUri = FileProvider.getUriForFile(fragmentActivity, fragmentActivity.getPackageName() + ".provider",
                    file);

            // The in-app viewers are used only when the host is MainActivity. From any other
            // activity, images and PDFs fall through to the intent. addToBackStack picks
            // addContent over switchContent.
            if ((type == FileGallery.JPEG || (mimetype != null && mimetype.contains("image"))) && fragmentActivity instanceof MainActivity) {
                if (addToBackStack) {
                    ((MainActivity)fragmentActivity).addContent(ImageZoomFragment.Companion.create(file.getAbsolutePath(), 2));
                } else {
                    ((MainActivity)fragmentActivity).switchContent(ImageZoomFragment.Companion.create(file.getAbsolutePath(), 2));
                }
                return;
            }

            if ((type == FileGallery.PDF || (mimetype != null && mimetype.contains("pdf"))) && fragmentActivity instanceof MainActivity) {
                if (addToBackStack) {
                    ((MainActivity)fragmentActivity).addContent(PdfFragment.Companion.create(file.getAbsolutePath()));
                } else {
                    ((MainActivity)fragmentActivity).switchContent(PdfFragment.Companion.create(file.getAbsolutePath()));
                }
                return;
            }

            // For these types the stored MIME type replaces the guessed one, so a file whose
            // extension maps to nothing still gets a type.
            if (type == FileGallery.POWERPOINT || type == FileGallery.WORD || type == FileGallery.XLSX || type == FileGallery.OTHER || type == FileGallery.MOVIE) {
                // From API level N on, the content URI is passed together with the read-grant flag
                // set above, and older levels get the raw file URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.setDataAndType(contentUri, FileGallery.Companion.getMimeType(type));
                } else {
                    intent.setDataAndType(Uri.fromFile(file), FileGallery.Companion.getMimeType(type));
                }

            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.setDataAndType(FileProvider.getUriForFile(fragmentActivity, fragmentActivity.getPackageName() + ".provider", file), mimetype );
                } else {
                    intent.setDataAndType(Uri.fromFile(file), mimetype );
                }
            
            }
            // When no app can handle the type, a short toast is shown instead of a crash.
            try {
                fragmentActivity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(fragmentActivity, R.string.no_application_error, Toast.LENGTH_SHORT).show();
            }
        } else {
            Log.e(TAG, "Can't find file");
        }
    }

    /**
     * Decides by the text after the last dot, case-sensitively: "a/b.png" gives PNG and "b.jpg"
     * gives JPEG, while ".jpeg", ".PNG" or any other extension gives null. A path with no dot
     * makes substring(-1) throw, which is caught, so that also gives null.
     */
    public static Bitmap.CompressFormat typeOfCompress(String filePath) {
        try {
            String fileType = filePath.substring(filePath.lastIndexOf("."));

            if (fileType.equals(".png"))
                return Bitmap.CompressFormat.PNG;
            else if (fileType.equals(".jpg"))
                return Bitmap.CompressFormat.JPEG;
        } catch (Exception e) {
        }
        return null;
    }

    private static void displayfilecontent(FragmentActivity fragmentActivity, File file, Uri uri) {
        String content = "";
        try {
            InputStream inputStream = fragmentActivity.getAssets().open(file.getPath()); //local file path

            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            content = new String(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the display name from the resolver and copies the stream into the cache directory
     * under that name, replacing any file with the same name. The path is returned even when
     * copying fails, so the file may be missing or partial. A cursor with no row or no name column
     * makes the method throw before any copying.
     */
    public static String makeAccessPathToUri(Uri uri, @Nullable Context context) {
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);

        cursor.moveToFirst();
        // getName keeps only the last path segment of the display name, so "a/b.jpg" becomes
        // "b.jpg".
        String name = new File(cursor.getString(nameIndex)).getName();
        cursor.close();

        File file = new File(context.getCacheDir(), name);

        try (InputStream inputStream = context.getContentResolver().openInputStream(uri);
             FileOutputStream outputStream = new FileOutputStream(file)) {

            // The buffer is sized to the bytes available, at least FILE_BUFFER_SIZE and up to 1 MiB (1,048,576).
            int maxBufferSize = (int) Math.pow(1024, 2);
            int bufferSize = Math.min(Math.max(inputStream.available(), FILE_BUFFER_SIZE), maxBufferSize);

            byte[] buffers = new byte[bufferSize];
            int byteRead = 0;

            while ((byteRead = inputStream.read(buffers)) != -1) {
                outputStream.write(buffers, 0, byteRead);
            }

            inputStream.close();
            outputStream.close();
        } catch (Exception e) {
            Log.e("Resolving Image Failed", e.getMessage());
        }

        return file.getPath();
    }

    public static String getMimeType(Context context, Uri uri) {
        String mimeType;
        if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            ContentResolver cr = context.getContentResolver();
            mimeType = cr.getType(uri);
        } else {
            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.toLowerCase());
        }
        return mimeType;
    }

    /**
     * Returns a file only when exactly one name starts with the prefix, that name has a dot, and
     * it doesn't contain ".html". With prefix "ralderel_x" and only "ralderel_x.pdf" present, that
     * file is returned.
     */
    public static File searchFile(Context context, final String searchFilename) {

        File[] files = context.getFilesDir().listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name.startsWith(searchFilename);
            }
        });

        // More than one match is ambiguous: remove them all
        if(files!= null) {
            if (files.length > 1) {
                for (File file : files)
                    deleteFile(file);
                return null;
            }
        }

        try {
            if (files != null && files.length > 0) {
                // A single match with no extension counts as not found, but the file is kept.
                if (!files[0].getName().contains(".")) {
                    return null;
                } else if (files[0].getName().contains(".html")) {
                    deleteFile(files[0]);
                    return null;
                } else {
                    return files[0];
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The same prefix listing, without filtering or deleting. It returns null rather than an empty
     * array when nothing matches, so callers must check first.
     */
    public static File[] searchFilesForDelete(Context context, final String searchFilename) {

        File[] files = context.getFilesDir().listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name.startsWith(searchFilename);
            }
        });

        try {
            if (files != null && files.length > 0) {
                return files;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the first listed match, with no deletion and no dot or .html checks. With several
     * matches, which one comes back follows listFiles order, and that order is unspecified.
     */
    public static File searchFileInInternalDirectory(Context context, final String searchFilename) {

        File[] files = context.getFilesDir().listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name.startsWith(searchFilename);
            }
        });

        if(files != null && files.length > 0) {
            return files[0];
        }

        return null;
    }

    public static boolean isFileExistInInternalDirectory(Context context, String filname) {
        return (searchFileInInternalDirectory(context, filname) != null);
    }
    /**
     * Goes through searchFile, so a check can delete files as described there.
     */
    public static boolean isFileExist(Context context, String filname) {
        return (searchFile(context, filname) != null);
    }

    /**
     * Copies the stream into getFilesDir under filename, 4096 bytes at a time, replacing any
     * existing file. saved becomes true only after the copy, flush and close of the output all
     * succeed. A name that can't be opened for writing leaves it false.
     */
    public static boolean saveFile(Context context, InputStream inputStream, String filename) {
        boolean saved = false;
        try {
            File dest = new File(context.getFilesDir(),filename);
            OutputStream output = new FileOutputStream(dest);

            try {
                try {
                    byte[] buffer = new byte[FILE_BUFFER_SIZE * 4];
                    int read;
                    while ((read = inputStream.read(buffer)) != -1) {
                        output.write(buffer, 0, read);
                    }

                    output.flush();
                } finally {
                    output.close();
                }
                saved = true;
            } catch (Exception e1) {
                e1.printStackTrace();
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // The result depends on the write and on closing the input stream
            try {
                inputStream.close();
                return saved;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    /**
     * Same steps and same target directory as saveFile.
     */
    public static boolean saveFileToDownload(Context context, InputStream inputStream, String filename) {
        boolean saved = false;
        try {
            File dest = new File(context.getFilesDir(),filename);
            OutputStream output = new FileOutputStream(dest);

            try {
                try {
                    byte[] buffer = new byte[FILE_BUFFER_SIZE * 4];
                    int read;
                    while ((read = inputStream.read(buffer)) != -1) {
                        output.write(buffer, 0, read);
                    }

                    output.flush();
                } finally {
                    output.close();
                }
                saved = true;
            } catch (Exception e1) {
                e1.printStackTrace();
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // The result depends on the write and on closing the input stream
            try {
                inputStream.close();
                return saved;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }
    }


    /**
     * Null stays null; otherwise the prefix is added, so "a.png" gives "ralderel_a.png".
     */
    public static String getPictureFilename(String filename) {
        return (filename != null) ? FILENAME_PREFIX + filename: null;

    }

    /**
     * A positive document id wins and the name is ignored. (42, "x.pdf") gives
     * "ralderel_document_42", while (0, "x.pdf") gives "ralderel_x.pdf".
     */
    public static String getFilename(Integer documentId, String filename) {
        if(documentId!=null && documentId>0) {
            return FILENAME_PREFIX +DOCUMENT_PREFIX + Integer.toString(documentId);
        }else
            return (filename != null) ? FILENAME_PREFIX + filename : null;
    }

    /**
     * A suffix test for image names. Only the listed case variants match, so ".Jpg" or ".GIF" give
     * false, and a null name throws.
     */
    public static Boolean isGraphic(String fileName) {

        return (fileName.endsWith(".jpg") || fileName.endsWith(".png") || fileName.endsWith(".jpeg") || fileName.endsWith(".gif")
                || fileName.endsWith(".tiff") || fileName.endsWith(".JPG") || fileName.endsWith(".JPEG") || fileName.endsWith(".PNG"));
    }
}
