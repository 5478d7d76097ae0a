// Stand-in for AndroidPdfViewer (com.github.barteksc:android-pdf-viewer, not served by any
// registry): renders every page of a PDF file with android.graphics.pdf.PdfRenderer into a
// vertically scrolling column of images inside itself; where the renderer is unavailable it shows
// the page count read from the file (or why the file can't be opened).
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import java.io.File;
import java.io.IOException;

public class PDFView extends RelativeLayout {
    private final ScrollView scrollView;
    private final LinearLayout pages;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollView = new ScrollView(context);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(pages, new ScrollView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(scrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** Moves the content so that (offsetX, offsetY) is at the view's top left; (0, 0) is the first page's top. */
    public void moveTo(float offsetX, float offsetY) {
        scrollView.scrollTo(Math.round(-offsetX), Math.round(-offsetY));
    }

    private void render(File file, OnLoadCompleteListener onLoad) {
        pages.removeAllViews();
        int pageCount;
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            pageCount = renderer.getPageCount();
            int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            for (int i = 0; i < pageCount; i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    int height = Math.max(1, Math.round((float) width * page.getHeight() / page.getWidth()));
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView image = new ImageView(getContext());
                    image.setAdjustViewBounds(true);
                    image.setImageBitmap(bitmap);
                    pages.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            }
        } catch (IOException | RuntimeException | LinkageError e) {
            // The renderer is unavailable or refused the file: show the page count read from the
            // file's page objects instead, or why it can't be opened.
            pages.removeAllViews();
            pageCount = countPages(file);
            TextView info = new TextView(getContext());
            info.setText(pageCount > 0 ? file.getName() + ": " + pageCount + (pageCount == 1 ? " page" : " pages")
                    : "Cannot open " + file.getName() + ": " + e.getMessage());
            pages.addView(info);
            if (pageCount <= 0) {
                return;
            }
        }
        if (onLoad != null) {
            onLoad.loadComplete(pageCount);
        }
    }

    /** Number of "/Type /Page" objects (not "/Pages") in the file; 0 when it can't be read. */
    private static int countPages(File file) {
        byte[] bytes;
        try {
            bytes = java.nio.file.Files.readAllBytes(file.toPath());
        } catch (IOException | RuntimeException e) {
            return 0;
        }
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("/Type\\s*/Page(?![a-zA-Z])")
                .matcher(new String(bytes, java.nio.charset.StandardCharsets.ISO_8859_1));
        int count = 0;
        while (m.find()) {
            count++;
        }
        return count;
    }

    public class Configurator {
        private final File file;
        private OnLoadCompleteListener onLoadCompleteListener;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            this.onLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        public void load() {
            render(file, onLoadCompleteListener);
        }
    }
}
