package com.calbeno.xm.sdk.common.product;

/**
 * This interface governs common behaviors available within a product, such as checking its state and stopping it.
 */
public interface Product {

    /**
     * One constant per product kind; reordering the constants changes their ordinal() values.
     */
    enum Products
    {
        DBA,
        PREDICTIVE,
        DIGITAL,
        SURVEY_MANAGEMENT,
        STORY_ENGINE
    }

    /**
     * Determines if the solution is started or not.
     *
     * @return Boolean for the state of the solution
     */
    boolean getIsStarted();
    /**
     * Stops the solution.
     */
    void stopProduct();
}
