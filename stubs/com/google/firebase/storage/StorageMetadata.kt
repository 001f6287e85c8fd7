// Small working replacement for Firebase Storage: upload metadata (accepted; the local store keeps bytes only).
package com.google.firebase.storage

class StorageMetadata private constructor() {
    class Builder {
        fun setContentType(contentType: String?): Builder = this

        fun build(): StorageMetadata = StorageMetadata()
    }
}
