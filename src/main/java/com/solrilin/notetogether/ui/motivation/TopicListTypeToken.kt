/*
 * Gson type token for a nullable list of TopicEntity.
 */
package com.solrilin.notetogether.ui.motivation

import com.google.gson.reflect.TypeToken
import com.solrilin.notetogether.base_lib.data.local.entry.TopicEntity

class TopicListTypeToken : TypeToken<List<TopicEntity>?>()
