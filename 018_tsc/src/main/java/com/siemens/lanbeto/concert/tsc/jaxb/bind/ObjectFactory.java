package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the com.siemens.lanbeto.concert.tsc.jaxb.bind
 * package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new Table instance.
     *
     * @return new Table.
     */
    public Table createTable() {
        // Each factory method returns a new, independent object with every property unset. The
        // factory keeps no state and caches nothing, so one instance can be shared and callers own
        // what they get back.
        return new Table();
    }

    /**
     * Create a new Accelerator instance.
     *
     * @return new Accelerator.
     */
    public Accelerator createAccelerator() {
        return new Accelerator();
    }

    /**
     * Create a new ComponentType instance.
     *
     * @return new ComponentType.
     */
    public ComponentType createComponentType() {
        // OverlayPane extends this type, and its content list is declared with it as the element
        // type.
        return new ComponentType();
    }
    /**
     * Create a new Button instance.
     *
     * @return new Button.
     */
    public Button createButton() {
        return new Button();
    }

    /**
     * Create a new Bitmap instance.
     *
     * @return new Bitmap.
     */
    public Bitmap createBitmap() {
        return new Bitmap();
    }

    /**
     * Create a new ButtonGroup instance.
     *
     * @return new ButtonGroup.
     */
    public ButtonGroup createButtonGroup() {
        return new ButtonGroup();
    }

    /**
     * Create a new CheckBox instance.
     *
     * @return new CheckBox.
     */
    public CheckBox createCheckBox() {
        return new CheckBox();
    }

    /**
     * Create a new TriStateCheckBox instance.
     *
     * @return new TriStateCheckBox.
     */
    public TriStateCheckBox createTriStateCheckBox() {
        return new TriStateCheckBox();
    }

    /**
     * Create a new Column instance.
     *
     * @return new Column.
     */
    public Column createColumn() {
        return new Column();
    }

    /**
     * Create a new ComboBox instance.
     *
     * @return new ComboBox.
     */
    public ComboBox createComboBox() {
        return new ComboBox();
    }

    /**
     * Create a new CustomComponent instance.
     *
     * @return new CustomComponent.
     */
    public CustomComponent createCustomComponent() {
        return new CustomComponent();
    }

    /**
     * Create a new DateTimePicker instance.
     *
     * @return new DateTimePicker.
     */
    public DateTimePicker createDateTimePicker() {
        return new DateTimePicker();
    }

    /**
     * Create a new DialogLayout instance.
     *
     * @return new DialogLayout.
     */
    public DialogLayout createDialogLayout() {
        return new DialogLayout();
    }

    /**
     * Create a new PanelType instance.
     *
     * @return new PanelType.
     */
    public PanelType createPanelType() {
        // Panel extends this type. An instance made here carries none of Panel's own attributes,
        // such as bgColor or scrollable.
        return new PanelType();
    }

    /**
     * Create a new Label instance.
     *
     * @return new Label.
     */
    public Label createLabel() {
        return new Label();
    }

    /**
     * Create a new SingleLineText instance.
     *
     * @return new SingleLineText.
     */
    public SingleLineText createSingleLineText() {
        return new SingleLineText();
    }

    /**
     * Create a new MultiLineText instance.
     *
     * @return new MultiLineText.
     */
    public MultiLineText createMultiLineText() {
        return new MultiLineText();
    }

    /**
     * Create a new DropDownButton instance.
     *
     * @return new DropDownButton.
     */
    public DropDownButton createDropDownButton() {
        return new DropDownButton();
    }

    /**
     * Create a new RadioButton instance.
     *
     * @return new RadioButton.
     */
    public RadioButton createRadioButton() {
        return new RadioButton();
    }

    /**
     * Create a new ListBox instance.
     *
     * @return new ListBox.
     */
    public ListBox createListBox() {
        return new ListBox();
    }

    /**
     * Create a new TableConf instance.
     *
     * @return new TableConf.
     */
    public TableConf createTableConf() {
        return new TableConf();
    }

    /**
     * Create a new TableConfColumn instance.
     *
     * @return new TableConfColumn.
     */
    public TableConfColumn createTableConfColumn() {
        return new TableConfColumn();
    }

    /**
     * Create a new FilterConf instance.
     *
     * @return new FilterConf.
     */
    public FilterConf createFilterConf() {
        return new FilterConf();
    }

    /**
     * Create a new FilterConfEntry instance.
     *
     * @return new FilterConfEntry.
     */
    public FilterConfEntry createFilterConfEntry() {
        return new FilterConfEntry();
    }

    /**
     * Create a new Table.OverrideTableConf instance.
     *
     * @return new Table.OverrideTableConf.
     */
    public Table.OverrideTableConf createTableOverrideTableConf() {
        // OverrideTableConf is a static nested class of Table. The method name joins the outer and
        // inner names so it cannot clash with a top-level class of the same simple name.
        return new Table.OverrideTableConf();
    }

    /**
     * Create a new IconView instance.
     *
     * @return new IconView.
     */
    public IconView createIconView() {
        return new IconView();
    }

    /**
     * Create a new Tree instance.
     *
     * @return new Tree.
     */
    public Tree createTree() {
        return new Tree();
    }

    /**
     * Create a new ProgressBar instance.
     *
     * @return new ProgressBar.
     */
    public ProgressBar createProgressBar() {
        return new ProgressBar();
    }

    /**
     * Create a new Slider instance.
     *
     * @return new Slider.
     */
    public Slider createSlider() {
        return new Slider();
    }

    /**
     * Create a new DurationPicker instance.
     *
     * @return new DurationPicker.
     */
    public DurationPicker createDurationPicker() {
        return new DurationPicker();
    }

    /**
     * Create a new TabbedPane instance.
     *
     * @return new TabbedPane.
     */
    public TabbedPane createTabbedPane() {
        return new TabbedPane();
    }

    /**
     * Create a new Panel instance.
     *
     * @return new Panel.
     */
    public Panel createPanel() {
        // Panel is one of the two element kinds OverlayPane accepts in its content.
        return new Panel();
    }

    /**
     * Create a new EmbeddedDialog instance.
     *
     * @return new EmbeddedDialog.
     */
    public EmbeddedDialog createEmbeddedDialog() {
        return new EmbeddedDialog();
    }

    /**
     * Create a new OverlayPane instance.
     *
     * @return new OverlayPane.
     */
    public OverlayPane createOverlayPane() {
        // The content list of the returned pane starts out null. It is only allocated on the first
        // getContent call.
        return new OverlayPane();
    }

    /**
     * Create a new Separator instance.
     *
     * @return new Separator.
     */
    public Separator createSeparator() {
        return new Separator();
    }

    /**
     * Create a new HorizontalBox instance.
     *
     * @return new HorizontalBox.
     */
    public HorizontalBox createHorizontalBox() {
        return new HorizontalBox();
    }

    /**
     * Create a new VerticalBox instance.
     *
     * @return new VerticalBox.
     */
    public VerticalBox createVerticalBox() {
        return new VerticalBox();
    }

    /**
     * Create a new FixedSpacer instance.
     *
     * @return new FixedSpacer.
     */
    public FixedSpacer createFixedSpacer() {
        return new FixedSpacer();
    }

    /**
     * Create a new ExpandingSpacer instance.
     *
     * @return new ExpandingSpacer.
     */
    public ExpandingSpacer createExpandingSpacer() {
        return new ExpandingSpacer();
    }

    /**
     * Create a new SplitPane instance.
     *
     * @return new SplitPane.
     */
    public SplitPane createSplitPane() {
        return new SplitPane();
    }

    /**
     * Create a new SidebarPane instance.
     *
     * @return new SidebarPane.
     */
    public SidebarPane createSidebarPane() {
        return new SidebarPane();
    }

    /**
     * Create a new DialogLayoutReference instance.
     *
     * @return new DialogLayoutReference.
     */
    public DialogLayoutReference createDialogLayoutReference() {
        return new DialogLayoutReference();
    }

    /**
     * Create a new Action instance.
     *
     * @return new Action.
     */
    public Action createAction() {
        return new Action();
    }

    /**
     * Create a new InputType instance.
     *
     * @return new InputType.
     */
    public InputType createInputType() {
        return new InputType();
    }

    /**
     * Create a new ActionList instance.
     *
     * @return new ActionList.
     */
    public ActionList createActionList() {
        return new ActionList();
    }

    /**
     * Create a new BooleanInput instance.
     *
     * @return new BooleanInput.
     */
    public BooleanInput createBooleanInput() {
        return new BooleanInput();
    }

    /**
     * Create a new TriStateInput instance.
     *
     * @return new TriStateInput.
     */
    public TriStateInput createTriStateInput() {
        return new TriStateInput();
    }

    /**
     * Create a new ColorInput instance.
     *
     * @return new ColorInput.
     */
    public ColorInput createColorInput() {
        return new ColorInput();
    }

    /**
     * Create a new Columns instance.
     *
     * @return new Columns.
     */
    public Columns createColumns() {
        return new Columns();
    }

    /**
     * Create a new TextInput instance.
     *
     * @return new TextInput.
     */
    public TextInput createTextInput() {
        return new TextInput();
    }

    /**
     * Create a new NumberInput instance.
     *
     * @return new NumberInput.
     */
    public NumberInput createNumberInput() {
        return new NumberInput();
    }

    /**
     * Create a new FloatInput instance.
     *
     * @return new FloatInput.
     */
    public FloatInput createFloatInput() {
        return new FloatInput();
    }

    /**
     * Create a new DoubleInput instance.
     *
     * @return new DoubleInput.
     */
    public DoubleInput createDoubleInput() {
        return new DoubleInput();
    }

    /**
     * Create a new StaticText instance.
     *
     * @return new StaticText.
     */
    public StaticText createStaticText() {
        return new StaticText();
    }

    /**
     * Create a new DateInput instance.
     *
     * @return new DateInput.
     */
    public DateInput createDateInput() {
        return new DateInput();
    }

    /**
     * Create a new TimeInput instance.
     *
     * @return new TimeInput.
     */
    public TimeInput createTimeInput() {
        return new TimeInput();
    }

    /**
     * Create a new DurationInput instance.
     *
     * @return new DurationInput.
     */
    public DurationInput createDurationInput() {
        return new DurationInput();
    }

    /**
     * Create a new DateTimeInput instance.
     *
     * @return new DateTimeInput.
     */
    public DateTimeInput createDateTimeInput() {
        return new DateTimeInput();
    }

    /**
     * Create a new UtcTime instance.
     *
     * @return new UtcTime.
     */
    public UtcTime createUtcTime() {
        return new UtcTime();
    }

    /**
     * Create a new SelectionList instance.
     *
     * @return new SelectionList.
     */
    public SelectionList createSelectionList() {
        return new SelectionList();
    }

    /**
     * Create a new SelectionType instance.
     *
     * @return new SelectionType.
     */
    public SelectionType createSelectionType() {
        return new SelectionType();
    }

    /**
     * Create a new SelectionItem instance.
     *
     * @return new SelectionItem.
     */
    public SelectionItem createSelectionItem() {
        return new SelectionItem();
    }

    /**
     * Create a new StaticBitmap instance.
     *
     * @return new StaticBitmap.
     */
    public StaticBitmap createStaticBitmap() {
        return new StaticBitmap();
    }

    /**
     * Create a new CustomInput instance.
     *
     * @return new CustomInput.
     */
    public CustomInput createCustomInput() {
        return new CustomInput();
    }

    /**
     * Create a new MixedInput instance.
     *
     * @return new MixedInput.
     */
    public MixedInput createMixedInput() {
        return new MixedInput();
    }

    /**
     * Create a new DialogData instance.
     *
     * @return new DialogData.
     */
    public DialogData createDialogData() {
        return new DialogData();
    }

    /**
     * Create a new DialogDataType instance.
     *
     * @return new DialogDataType.
     */
    public DialogDataType createDialogDataType() {
        return new DialogDataType();
    }

    /**
     * Create a new TreeInput instance.
     *
     * @return new TreeInput.
     */
    public TreeInput createTreeInput() {
        return new TreeInput();
    }

    /**
     * Create a new SubTreeInput instance.
     *
     * @return new SubTreeInput.
     */
    public SubTreeInput createSubTreeInput() {
        return new SubTreeInput();
    }

    /**
     * Create a new TableInput instance.
     *
     * @return new TableInput.
     */
    public TableInput createTableInput() {
        return new TableInput();
    }

    /**
     * Create a new TableData instance.
     *
     * @return new TableData.
     */
    public TableData createTableData() {
        return new TableData();
    }

    /**
     * Create a new Row instance.
     *
     * @return new Row.
     */
    public Row createRow() {
        return new Row();
    }

    /**
     * Create a new Frame instance.
     *
     * @return new Frame.
     */
    public Frame createFrame() {
        return new Frame();
    }

    /**
     * Create a new SidebarInput instance.
     *
     * @return new SidebarInput.
     */
    public SidebarInput createSidebarInput() {
        return new SidebarInput();
    }

    /**
     * Create a new MessageBoxInput instance.
     *
     * @return new MessageBoxInput.
     */
    public MessageBoxInput createMessageBoxInput() {
        return new MessageBoxInput();
    }

    /**
     * Create a new MessageBoxInputButton instance.
     *
     * @return new MessageBoxInputButton.
     */
    public MessageBoxInputButton createMessageBoxInputButton() {
        return new MessageBoxInputButton();
    }

    /**
     * Create a new SpellCheckInput instance.
     *
     * @return new SpellCheckInput.
     */
    public SpellCheckInput createSpellCheckInput() {
        return new SpellCheckInput();
    }

    /**
     * Create a new SpellCheckText instance.
     *
     * @return new SpellCheckText.
     */
    public SpellCheckText createSpellCheckText() {
        return new SpellCheckText();
    }

    /**
     * Create a new Word instance.
     *
     * @return new Word.
     */
    public Word createWord() {
        return new Word();
    }

    /**
     * Create a new Suggestion instance.
     *
     * @return new Suggestion.
     */
    public Suggestion createSuggestion() {
        return new Suggestion();
    }

    /**
     * Create a new Filler instance.
     *
     * @return new Filler.
     */
    public Filler createFiller() {
        return new Filler();
    }

    /**
     * Create a new Caption1 instance.
     *
     * @return new Caption1.
     */
    public Caption1 createCaption1() {
        return new Caption1();
    }

    /**
     * Create a new Section instance.
     *
     * @return new Section.
     */
    public Section createSection() {
        return new Section();
    }

    /**
     * Create a new Text instance.
     *
     * @return new Text.
     */
    public Text createText() {
        return new Text();
    }

    /**
     * Create a new TextType instance.
     *
     * @return new TextType.
     */
    public TextType createTextType() {
        return new TextType();
    }

    /**
     * Create a new Items instance.
     *
     * @return new Items.
     */
    public Items createItems() {
        return new Items();
    }

    /**
     * Create a new HelpTable instance.
     *
     * @return new HelpTable.
     */
    public HelpTable createHelpTable() {
        return new HelpTable();
    }

    /**
     * Create a new HelpRow instance.
     *
     * @return new HelpRow.
     */
    public HelpRow createHelpRow() {
        return new HelpRow();
    }

    /**
     * Create a new HelpCell instance.
     *
     * @return new HelpCell.
     */
    public HelpCell createHelpCell() {
        return new HelpCell();
    }

    /**
     * Create a new Image instance.
     *
     * @return new Image.
     */
    public Image createImage() {
        return new Image();
    }

    /**
     * Create a new Caption2 instance.
     *
     * @return new Caption2.
     */
    public Caption2 createCaption2() {
        return new Caption2();
    }

    /**
     * Create a new DialogHelp instance.
     *
     * @return new DialogHelp.
     */
    public DialogHelp createDialogHelp() {
        return new DialogHelp();
    }

    /**
     * Create a new Title instance.
     *
     * @return new Title.
     */
    public Title createTitle() {
        return new Title();
    }

    /**
     * Create a new ListItem instance.
     *
     * @return new ListItem.
     */
    public ListItem createListItem() {
        return new ListItem();
    }

    /**
     * Create a new DialogDataSequence instance.
     *
     * @return new DialogDataSequence.
     */
    public DialogDataSequence createDialogDataSequence() {
        return new DialogDataSequence();
    }

    /**
     * Create a new Dlg instance.
     *
     * @return new Dlg.
     */
    public Dlg createDlg() {
        return new Dlg();
    }

    /**
     * Create a new DlgReference instance.
     *
     * @return new DlgReference.
     */
    public DlgReference createDlgReference() {
        return new DlgReference();
    }

    /**
     * Create a new TrafficSubControlDescription instance.
     *
     * @return new TrafficSubControlDescription.
     */
    public TrafficSubControlDescription createTrafficSubControlDescription() {
        return new TrafficSubControlDescription();
    }

    /**
     * Create a new FtpFile instance.
     *
     * @return new FtpFile.
     */
    public FtpFile createFtpFile() {
        return new FtpFile();
    }

    /**
     * Create a new FtpGetRequest instance.
     *
     * @return new FtpGetRequest.
     */
    public FtpGetRequest createFtpGetRequest() {
        return new FtpGetRequest();
    }

    /**
     * Create a new FtpGetResponse instance.
     *
     * @return new FtpGetResponse.
     */
    public FtpGetResponse createFtpGetResponse() {
        return new FtpGetResponse();
    }

    /**
     * Create a new FtpListDir instance.
     *
     * @return new FtpListDir.
     */
    public FtpListDir createFtpListDir() {
        return new FtpListDir();
    }

    /**
     * Create a new FtpListEntry instance.
     *
     * @return new FtpListEntry.
     */
    public FtpListEntry createFtpListEntry() {
        return new FtpListEntry();
    }

    /**
     * Create a new FtpListRequest instance.
     *
     * @return new FtpListRequest.
     */
    public FtpListRequest createFtpListRequest() {
        return new FtpListRequest();
    }

    /**
     * Create a new FtpListResponse instance.
     *
     * @return new FtpListResponse.
     */
    public FtpListResponse createFtpListResponse() {
        return new FtpListResponse();
    }

    /**
     * Create a new FtpPutRequest instance.
     *
     * @return new FtpPutRequest.
     */
    public FtpPutRequest createFtpPutRequest() {
        return new FtpPutRequest();
    }

    /**
     * Create a new FtpPutResponse instance.
     *
     * @return new FtpPutResponse.
     */
    public FtpPutResponse createFtpPutResponse() {
        return new FtpPutResponse();
    }

    /**
     * Create a new FtpRequest instance.
     *
     * @return new FtpRequest.
     */
    public FtpRequest createFtpRequest() {
        return new FtpRequest();
    }

    /**
     * Create a new FtpResponse instance.
     *
     * @return new FtpResponse.
     */
    public FtpResponse createFtpResponse() {
        return new FtpResponse();
    }

    /**
     * Create a new FtpTask instance.
     *
     * @return new FtpTask.
     */
    public FtpTask createFtpTask() {
        return new FtpTask();
    }

    /**
     * Create a new FtpTaskFile instance.
     *
     * @return new FtpTaskFile.
     */
    public FtpTaskFile createFtpTaskFile() {
        return new FtpTaskFile();
    }

    /**
     * Create a new FileChooserTask instance.
     *
     * @return new FileChooserTask.
     */
    public FileChooserTask createFileChooserTask() {
        return new FileChooserTask();
    }

    /**
     * Create a new FileChooserFileFilter instance.
     *
     * @return new FileChooserFileFilter.
     */
    public FileChooserFileFilter createFileChooserFileFilter() {
        return new FileChooserFileFilter();
    }

    /**
     * Create a new Cookie instance.
     *
     * @return new Cookie.
     */
    public Cookie createCookie() {
        return new Cookie();
    }

    /**
     * Create a new CookieType instance.
     *
     * @return new CookieType.
     */
    public CookieType createCookieType() {
        return new CookieType();
    }

    /**
     * Create a new CookieValues instance.
     *
     * @return new CookieValues.
     */
    public CookieValues createCookieValues() {
        return new CookieValues();
    }

    /**
     * Create a new CookieValuesType instance.
     *
     * @return new CookieValuesType.
     */
    public CookieValuesType createCookieValuesType() {
        return new CookieValuesType();
    }

    /**
     * Create a new CookieValue instance.
     *
     * @return new CookieValue.
     */
    public CookieValue createCookieValue() {
        return new CookieValue();
    }

    /**
     * Create a new CookieSequence instance.
     *
     * @return new CookieSequence.
     */
    public CookieSequence createCookieSequence() {
        return new CookieSequence();
    }

    /**
     * Create a new DialogExchangeRequest instance.
     *
     * @return new DialogExchangeRequest.
     */
    public DialogExchangeRequest createDialogExchangeRequest() {
        return new DialogExchangeRequest();
    }

    /**
     * Create a new Preferences instance.
     *
     * @return new Preferences.
     */
    public Preferences createPreferences() {
        return new Preferences();
    }

    /**
     * Create a new UserSettings instance.
     *
     * @return new UserSettings.
     */
    public UserSettings createUserSettings() {
        return new UserSettings();
    }

    /**
     * Create a new UserSetting instance.
     *
     * @return new UserSetting.
     */
    public UserSetting createUserSetting() {
        return new UserSetting();
    }

    /**
     * Create a new DialogExchangeResponse instance.
     *
     * @return new DialogExchangeResponse.
     */
    public DialogExchangeResponse createDialogExchangeResponse() {
        return new DialogExchangeResponse();
    }

    /**
     * Create a new GetControlDataRequest instance.
     *
     * @return new GetControlDataRequest.
     */
    public GetControlDataRequest createGetControlDataRequest() {
        return new GetControlDataRequest();
    }

    /**
     * Create a new GetControlDataResponse instance.
     *
     * @return new GetControlDataResponse.
     */
    public GetControlDataResponse createGetControlDataResponse() {
        return new GetControlDataResponse();
    }

    /**
     * Create a new Operation instance.
     *
     * @return new Operation.
     */
    public Operation createOperation() {
        return new Operation();
    }

    /**
     * Create a new OperationObject instance.
     *
     * @return new OperationObject.
     */
    public OperationObject createOperationObject() {
        // The returned object can hold Operation and OperationObject children, so trees of any
        // depth are built by nesting these.
        return new OperationObject();
    }

    /**
     * Create a new GetPrintDataRequest instance.
     *
     * @return new GetPrintDataRequest.
     */
    public GetPrintDataRequest createGetPrintDataRequest() {
        return new GetPrintDataRequest();
    }

    /**
     * Create a new GetPrintDataResponse instance.
     *
     * @return new GetPrintDataResponse.
     */
    public GetPrintDataResponse createGetPrintDataResponse() {
        return new GetPrintDataResponse();
    }

    /**
     * Create a new Protocol instance.
     *
     * @return new Protocol.
     */
    public Protocol createProtocol() {
        return new Protocol();
    }

    /**
     * Create a new Request instance.
     *
     * @return new Request.
     */
    public Request createRequest() {
        return new Request();
    }

    /**
     * Create a new Response instance.
     *
     * @return new Response.
     */
    public Response createResponse() {
        return new Response();
    }

}
