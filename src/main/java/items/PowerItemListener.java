package items;

// A row of the power-saving list: a group (PowerGroupInfo) or one of its apps (PowerChildInfo).
public interface PowerItemListener {
}
