/*
 * Empty implementation of the filter model contract, with no behavior.
 */
package com.dallavia.love.ui.main.model;

import com.dallavia.love.ui.main.contract.FilterContract;

public class FilterModel implements FilterContract.FilterModel{

}
