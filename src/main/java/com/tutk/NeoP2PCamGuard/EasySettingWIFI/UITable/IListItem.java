package com.tutk.NeoP2PCamGuard.EasySettingWIFI.UITable;

/**
 * The interface of List item.
 */
public interface IListItem {
    
    /**
     * Set this item whether is clickable.
     * 
     * @param clickable true if this item can be clicked.
     */
    public void setClickable(boolean clickable);
    
    /**
     * Check whether this item is clickable.
     * 
     * @return true if this item is clickable.
     */
    public boolean isClickable();
}
