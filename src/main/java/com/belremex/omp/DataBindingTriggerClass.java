package com.belremex.omp;

/**
 * an empty trigger class used for data binding generation
 */
public class DataBindingTriggerClass {
}
