/*
 * Appends a random UUID, fixed per instance, to the values from hashValues, so two instances built
 * from the same model return different lists.
 */
package com.calbeno.xm.sdk.rulesEngine.story

import com.calbeno.xm.sdk.common.rulesEngine.model.story.StoryModel
import java.util.UUID

/**
 * Story with a random ID
 */
internal class RandomIdStory: Story {
    private val uniqueId: String

    constructor(storyModel: StoryModel): super(storyModel) {
        uniqueId = UUID.randomUUID().toString()
    }

    override fun hashValues(): ArrayList<String> {
        val values = super.hashValues()
        values.add(uniqueId)
        return values
    }
}
