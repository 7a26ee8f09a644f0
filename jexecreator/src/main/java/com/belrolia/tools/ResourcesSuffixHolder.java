package com.belrolia.tools;

/**
 * Contains the most popular words which resource bundle keys consist of.
 */
public interface ResourcesSuffixHolder {
    /**
     * This delimiter must be between words which named resource bundle keys consist of.
     */
    String delim  = ".";

    /**
     * delim + "label";
     */
    String labelSuffix = delim + "label";

    /**
     * delim + "name";
     */
    String nameSuffix = delim + "name";

    /**
     * delim + "value";
     */
    String valueSuffix = delim + "value";

    /**
     * delim + "values";
     */
    String valuesSuffix = delim + "values";

    /**
     * delim + "defvalue";
     */
    String defvalueSuffix = delim + "defvalue";

    /**
     * delim + "tooltip";
     */
    String tooltipSuffix = delim + "tooltip";

    /**
     * delim + "mnemonic";
     */
    String mnemonicSuffix = delim + "mnemonic";

    /**
     * delim + "accelerator";
     */
    String acceleratorSuffix = delim + "accelerator";

    /**
     * delim + "class";
     */
    String classSuffix = delim + "class";

    /**
     * delim + "selected";
     */
    String selectedSuffix = delim + "selected";

    /**
     * delim + "action";
     */
    String actionSuffix = delim + "action";

    /**
     * delim + "actions";
     */
    String actionsSuffix = delim + "actions";


    /**
     * delim + "icon";
     */
    String iconSuffix = delim + "icon";

    /**
     * delim + "image";
     */
    String imageSuffix = delim + "image";

    /**
     * delim + "editable";
     */
    String editableSuffix = delim + "editable";

    /**
     * delim + "allowsChildren";
     */
    String allowsChildrenSuffix = delim + "allowsChildren";

    /**
     * delim + "style";
     */
    String styleSuffix = delim + "style";

    /**
     * delim + "checkbox";
     */
    String checkmenuSuffix = delim + "checkbox";
}
