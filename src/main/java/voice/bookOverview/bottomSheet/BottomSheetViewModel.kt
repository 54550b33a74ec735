package voice.bookOverview.bottomSheet

class BottomSheetViewModel(private val viewModels: Set<BottomSheetItemViewModel>)
