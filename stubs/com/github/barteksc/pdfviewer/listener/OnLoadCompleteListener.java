// Stand-in for AndroidPdfViewer (com.github.barteksc:android-pdf-viewer, not served by any
// registry): called once the document is open, with its page count.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
