// Stand-in for the AigeStudio DatePicker's DPMode: SINGLE picks one date and reports it, MULTIPLE and
// NONE toggle dates without reporting.
package cn.aigestudio.datepicker.cons;

public enum DPMode {
    SINGLE, MULTIPLE, NONE
}
