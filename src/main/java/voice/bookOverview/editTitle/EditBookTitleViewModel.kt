package voice.bookOverview.editTitle

import voice.bookOverview.bottomSheet.BottomSheetItemViewModel
import voice.data.repo.BookRepository

class EditBookTitleViewModel(private val repo: BookRepository) : BottomSheetItemViewModel
