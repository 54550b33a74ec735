package voice.bookOverview.editBookCategory

import voice.bookOverview.bottomSheet.BottomSheetItemViewModel
import voice.data.repo.BookRepository

class EditBookCategoryViewModel(private val repo: BookRepository) : BottomSheetItemViewModel
