package unnamed

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import java.io.IOException
import kotlinx.serialization.json.Json

// The SAF part of the first commit's SafDocumentHelper.kt (R8 merged it with library classes),
// moved here: its lines kept.

/**
 * Wraps [android.content.ContentResolver] to read and write data in files managed by
 * the Storage Access Framework.
 */
class SafDocumentHelper {

    val context: Context

    /**
     * Kinds 4 and 6 keep the given context; every other kind uses the application context.
     */
    constructor(context: Context, kind: Byte) {
        when (kind) {
            3.toByte() -> this.context = context.applicationContext
            4.toByte() -> this.context = context
            6.toByte() -> this.context = context
            else -> this.context = context.applicationContext
        }
    }

    @Throws(IOException::class)
    fun getOrCreateDocument(treeUri: Uri, folderDocId: String, name: String, mimeType: String): Uri? {
        // A direct child with the same display name is reused, so repeated calls don't create
        // duplicates.
        val existing = listDocuments(treeUri, folderDocId).firstOrNull { it.displayName == name }
        if (existing != null) {
            return DocumentsContract.buildDocumentUriUsingTree(treeUri, existing.documentId)
        }
        val directoryUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, folderDocId)
        val createdUri = DocumentsContract.createDocument(context.contentResolver, directoryUri, mimeType, name)
        if (createdUri == null) {
            error("Can't create a $mimeType document")
        }
        return createdUri
    }

    /**
     * Lists the direct children of [folderDocId] in the tree identified by [treeUri].
     */
    @Throws(IOException::class)
    fun listDocuments(treeUri: Uri, folderDocId: String): List<DocumentEntry> {
        val childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, folderDocId)
        val projection = arrayOf(DocumentsContract.Document.COLUMN_DOCUMENT_ID, DocumentsContract.Document.COLUMN_DISPLAY_NAME)
        // A null cursor from the provider yields an empty list.
        return context.contentResolver.query(childrenUri, projection, null, null, null)?.use { cursor ->
            buildList {
                while (cursor.moveToNext()) {
                    // Indexes follow the projection order; rows missing either column are skipped
                    // rather than ending the listing.
                    val docId = cursor.getString(0) ?: continue
                    val name = cursor.getString(1) ?: continue
                    add(DocumentEntry(docId, name))
                }
            }
        } ?: emptyList()
    }

    /**
     * Reads every `sync-*.json` file in the `.voice` folder under [treeUri] and returns the
     * parsed data keyed by file name. Files that cannot be parsed are skipped.
     */
    @Throws(IOException::class)
    fun readSyncData(treeUri: Uri): Map<String, SyncData> {
        val rootDocId = DocumentsContract.getTreeDocumentId(treeUri)
        // A missing .voice folder yields an empty map; the first entry with that name is used.
        val voiceDir = listDocuments(treeUri, rootDocId).firstOrNull { it.displayName == ".voice" } ?: return emptyMap()
        val deckEntries = listDocuments(treeUri, voiceDir.documentId)
            .filter { it.displayName.startsWith("sync-") && it.displayName.endsWith(".json") }
        val results = buildList {
            for (entry in deckEntries) {
                val documentUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, entry.documentId)
                // A null stream skips the file.
                val json = context.contentResolver.openInputStream(documentUri)?.use { stream ->
                    String(stream.readBytes(), Charsets.UTF_8)
                } ?: continue
                // Only IllegalArgumentException from decoding skips the file; other errors
                // propagate.
                val data = (try {
                    Json.decodeFromString(SyncData.serializer(), json)
                } catch (e: IllegalArgumentException) {
                    null
                }) ?: continue
                add(Pair(entry.displayName, data))
            }
        }
        // If display names repeat, later entries overwrite earlier ones.
        return results.toMap()
    }

    /**
     * Writes [data] as JSON to the file [name] in the `.voice` folder under [treeUri],
     * creating the folder and the file when they are missing.
     */
    @Throws(IOException::class)
    fun writeSyncFile(treeUri: Uri, name: String, data: SyncData) {
        val rootDocId = DocumentsContract.getTreeDocumentId(treeUri)
        val voiceDirId = DocumentsContract.getDocumentId(
            getOrCreateDocument(treeUri, rootDocId, ".voice", "vnd.android.document/directory")
        )
        val fileUri = getOrCreateDocument(treeUri, voiceDirId, name, "application/json")
        // "wt" truncates the file, so shorter JSON leaves no bytes from the previous content.
        context.contentResolver.openOutputStream(fileUri!!, "wt")?.use { stream ->
            val json = Json.encodeToString(SyncData.serializer(), data)
            stream.write(json.toByteArray(Charsets.UTF_8))
        } ?: error("Can't write a sync file")
    }
}

/** A direct child that [SafDocumentHelper.listDocuments] reads. */
data class DocumentEntry(val documentId: String, val displayName: String)
