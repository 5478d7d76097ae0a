package gallery

import com.ralderel.webservice.model.response.FileGallery
import java.util.Comparator

// Orders files by upload date, newest first.
class UploadDateComparator : Comparator<FileGallery> {

    override fun compare(a: FileGallery, b: FileGallery): Int {
        // Arguments are reversed for newest first; null dates sort last.
        return compareValues(b.uploadDate, a.uploadDate)
    }
}
