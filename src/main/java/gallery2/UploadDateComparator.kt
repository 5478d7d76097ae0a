/*
 * Supplies the ordering that loadFiles applies before filtering gallery files.
 */
package gallery2

import com.ralderel.webservice.model.response.FileGallery
import java.util.Comparator

// Orders files newest upload first
internal class UploadDateComparator : Comparator<FileGallery> {
    override fun compare(f1: FileGallery, f2: FileGallery): Int {
        // compareValues treats null as smallest, so with the arguments swapped, files without an
        // uploadDate sort last.
        return compareValues(f2.uploadDate, f1.uploadDate)
    }
}
