/*
 * Wraps a Room note database for the UI: note, graphic and topic reads and writes run in
 * coroutines on the IO dispatcher inside viewModelScope, and their results reach observers through
 * the SingleLiveEvent fields via postValue. Several methods instead return the DAO's result
 * directly, or a plain Boolean, on the calling thread. When no database is injected, each DAO call
 * is skipped by the safe calls, so the writes that report success still post true and the launched
 * reads post null. The note and graphic add and update paths all share saveToDatabaseEvent, so an
 * observer cannot tell which write a given result belongs to.
 */
package com.solrilin.notetogether.viewmodel

import androidx.lifecycle.viewModelScope
import co.solvaza.library.objects.SingleLiveEvent
import com.solrilin.notetogether.base_lib.base.BaseViewModel
import com.solrilin.notetogether.base_lib.data.local.NoteRoomDatabase
import com.solrilin.notetogether.base_lib.data.local.entry.DraftNoteEntity
import com.solrilin.notetogether.base_lib.data.local.entry.GraphicEntity
import com.solrilin.notetogether.base_lib.data.local.entry.TopicEntity
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DatabaseViewModel @Inject constructor(
    private val database: NoteRoomDatabase? = null
) : BaseViewModel() {

    /**
     * Receives false when a note or graphic write throws and true when it completes, except for
     * note creation.
     */
    val saveToDatabaseEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val getGraphicEvent: SingleLiveEvent<GraphicEntity> = SingleLiveEvent()
    val getLastTopicEvent: SingleLiveEvent<TopicEntity> = SingleLiveEvent()
    val getTopicsEvent: SingleLiveEvent<List<TopicEntity>> = SingleLiveEvent()
    val getTopicsByNameEvent: SingleLiveEvent<List<TopicEntity>> = SingleLiveEvent()
    val insertTopicsEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()

    fun addNote(note: DraftNoteEntity, isCreate: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                database?.noteDao?.addNote(note)
            } catch (e: Exception) {
                saveToDatabaseEvent.postValue(false)
                return@launch
            }

            try {
                // With isCreate true, a successful insert posts nothing and only a failure posts
                // false; for example, addNote(n, isCreate = true) that succeeds leaves
                // saveToDatabaseEvent untouched.
                if (!isCreate) saveToDatabaseEvent.postValue(true)
            } catch (e: Exception) {
                saveToDatabaseEvent.postValue(false)
            }
        }
    }

    /**
     * Returns whatever the DAO returns without launching a coroutine, or null when no database was
     * injected.
     */
    fun getNotes() = database?.noteDao?.getNotes()

    fun getNote(id: Long) = database?.noteDao?.getNote(id)

    /**
     * Queries on the calling thread; a missing database yields false rather than null.
     */
    fun isExistNote(id: Long): Boolean = database?.noteDao?.isRowIsExist(id) ?: false

    /**
     * Exceptions from the delete are swallowed and no event is posted, so callers get no
     * confirmation of success or failure.
     */
    fun deleteNote(id: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                database?.noteDao?.deleteNote(id)
            } catch (e: Exception) {
            }
        }
    }

    fun deleteAllNote() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                database?.noteDao?.deleteAllNote()
            } catch (e: Exception) {
            }
        }
    }

    /*------------------------------ Graphic ---------------------------------*/
    fun addGraphic(graphic: GraphicEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                database?.graphicDao?.addGraphic(graphic)
            } catch (e: Exception) {
                saveToDatabaseEvent.postValue(false)
                return@launch
            }

            try {
                saveToDatabaseEvent.postValue(true)
            } catch (e: Exception) {
                saveToDatabaseEvent.postValue(false)
            }
        }
    }

    fun getGraphic(id: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            // There is no try/catch here, so an exception from the DAO leaves the coroutine before
            // postValue and no event is posted.
            val graphic = database?.graphicDao?.getGraphic(id)
            getGraphicEvent.postValue(graphic)
        }
    }

    fun getGraphics(noteId: Long) = database?.graphicDao?.getGraphics(noteId)

    fun updateGraphic(graphic: GraphicEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                database?.graphicDao?.updateGraphic(graphic)
            } catch (e: Exception) {
                saveToDatabaseEvent.postValue(false)
                return@launch
            }

            try {
                saveToDatabaseEvent.postValue(true)
            } catch (e: Exception) {
                saveToDatabaseEvent.postValue(false)
            }
        }
    }

    fun deleteGraphic(id: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                database?.graphicDao?.deleteGraphic(id)
            } catch (e: Exception) { }
        }
    }

    fun deleteGraphics(noteId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                database?.graphicDao?.deleteGraphics(noteId)
            } catch (e: Exception) { }
        }
    }

    fun deleteAllGraphic() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                database?.graphicDao?.deleteAllGraphic()
            } catch (e: Exception) { }
        }
    }

    fun isExistGraphic(id: Long): Boolean = database?.graphicDao?.isRowIsExist(id) ?: false

    /*------------------------------ Topic ---------------------------------*/
    fun getLastTopic() {
        viewModelScope.launch(Dispatchers.IO) {
            // A null result, either from the DAO or from a missing database, is posted as is, so
            // observers must handle null.
            val topic = database?.topicDao?.getLastTopic()
            getLastTopicEvent.postValue(topic)
        }
    }

    fun getTopics() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = database?.topicDao?.getTopics()
            getTopicsEvent.postValue(result)
        }
    }

    fun getTopicsByName(topic: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The name is passed to the DAO unchanged; any matching rule is decided by the DAO
            // query.
            val result = database?.topicDao?.getTopicsByName(topic)
            getTopicsByNameEvent.postValue(result)
        }
    }

    fun insertTopics(topics: List<TopicEntity>) {
        viewModelScope.launch(Dispatchers.IO) {
            // A failed insert is caught and ends the coroutine, so no event is posted.
            try {
                database?.topicDao?.addTopics(topics)
            } catch (e: Exception) {
                return@launch
            }
            // Waits 400 ms, then posts the input list itself rather than re-reading the table, so
            // observers of getTopicsEvent receive exactly the list that was passed in.
            delay(400)
            getTopicsEvent.postValue(topics)
        }
    }

}
