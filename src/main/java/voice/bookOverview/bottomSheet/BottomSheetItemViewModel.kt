package voice.bookOverview.bottomSheet

/**
 * One entry of the edit-book bottom sheet.
 */
interface BottomSheetItemViewModel
