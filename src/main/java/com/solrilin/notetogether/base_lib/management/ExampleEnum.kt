/*
 * Lists three constants whose declaration order fixes their ordinal values at 0 to 2.
 */
package com.solrilin.notetogether.base_lib.management

enum class ExampleEnum {
    DS_IMP,
    DS_CLOSE,
    DS_ITEM_CLICK;
}
