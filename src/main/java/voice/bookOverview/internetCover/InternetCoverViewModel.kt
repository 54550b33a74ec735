package voice.bookOverview.internetCover

import voice.bookOverview.bottomSheet.BottomSheetItemViewModel
import voice.common.navigation.Navigator

class InternetCoverViewModel(private val navigator: Navigator) : BottomSheetItemViewModel
