package voice.data.folders

/**
 * How a chosen folder becomes books: each of its children is a book, it is one book itself, or
 * it is a single file that is one book.
 */
enum class FolderType {
  Root,
  SingleFolder,
  SingleFile,
}
