package voice.bookOverview.deleteBook

import android.app.Application
import voice.app.scanner.MediaScanTrigger
import voice.bookOverview.bottomSheet.BottomSheetItemViewModel

class DeleteBookViewModel(
  private val application: Application,
  private val mediaScanTrigger: MediaScanTrigger,
) : BottomSheetItemViewModel
