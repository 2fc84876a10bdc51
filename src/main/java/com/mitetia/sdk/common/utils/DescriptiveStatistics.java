/*
 * Keeps a fixed-size window of the most recent values as a ring buffer on top of ArrayList and
 * reports mean, min, max, count and percentiles over that window; a running sum makes the mean a
 * single division.
 */
package com.mitetia.sdk.common.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class DescriptiveStatistics extends ArrayList<Double> {

    private int index;
    private int capacity;
    private double sum;

    /**
     * While filling, index equals size, so the insert appends; once full, index points at the
     * oldest value, which is overwritten and its amount swapped out of the sum. Example: capacity
     * 3 after adding 1, 2 and 3, then 4, holds [4, 2, 3] with sum 9.
     */
    @Override
    public boolean add(Double item) {
        if (this.size() < this.capacity) {
            super.add(this.index, item);
            this.sum += item;
        } else {
            this.sum -= this.get(index);
            this.sum += item;
            super.set(this.index, item);
        }

        this.index++;
        if (this.index >= this.capacity) this.index = 0;
        return true;
    }

    public void addValue(double item) {
        this.add(item);
    }

    public void addValue(Integer item) {
        this.add((double) item);
    }

    public DescriptiveStatistics(int initialCapacity) {
        super(initialCapacity);
        this.index = 0;
        this.sum = 0.0;
        this.capacity = initialCapacity;
    }

    /**
     * Collections.max and min throw NoSuchElementException on an empty window.
     */
    public double getMax() {
        return Collections.max(this);
    }

    public double getMean() {
        // Relies on the running sum, so it is only right while the list changes solely through
        // add.
        return this.isEmpty() ? 0.0 : this.sum / this.size();
    }

    public double getMin() {
        return Collections.min(this);
    }

    public double getN() {
        return this.size();
    }

    public double getPercentile(int quantile) {

        if (quantile > 100 || quantile <= 0) {
            throw new IllegalArgumentException("invalid quantile value: " + quantile);
        }

        if (this.size() == 0) {
            return Double.NaN;
        } else if (this.size() == 1) {
            return this.get(0);
        }

        double[] data = new double[this.size()];
        for (int i = 0; i < this.size(); i++) {
            data[i] = this.get(i);
        }

        Arrays.sort(data);

        int N = data.length;
        // Position is (N+1)*q/100 with linear interpolation between neighbours; for [1, 2, 3, 4]
        // at 50, pos 2.5 gives 2 + 0.5 * (3 - 2) = 2.5. Positions below 1, or at N and above,
        // clamp to the ends.
        double pos = ((N + 1.0) * quantile) / ((double) 100);
        double fpos = Math.floor(pos);
        int intPos = (int) fpos;
        double dif = pos - fpos;
        double lower;
        double upper;

        if (pos < 1) {
            return data[0];
        }
        if (pos >= N) {
            return data[N - 1];
        }
        lower = data[intPos - 1];
        upper = data[intPos];
        return lower + dif * (upper - lower);
    }
}
