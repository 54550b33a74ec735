package voice.bookOverview.fileCover

import voice.bookOverview.bottomSheet.BottomSheetItemViewModel
import voice.common.navigation.Navigator

class FileCoverViewModel(private val navigator: Navigator) : BottomSheetItemViewModel
